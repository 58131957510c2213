/*
 * The scheduler that a stage runs on.
 */
package unnamed;

public interface StageScheduler {
}
