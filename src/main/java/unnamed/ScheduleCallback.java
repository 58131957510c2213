/*
 * What the caller of the event scheduler gives along with an event to be scheduled.
 */
package unnamed;

public interface ScheduleCallback {
    // Called once: null when the event was stored, else the error that stopped it.
    void onSchedule(Exception error);
}
