/*
 * Asks for a new frame to be drawn.
 */
package unnamed;

public interface FrameScheduler {
    void scheduleFrame();
}
