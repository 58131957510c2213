/*
 * What the caller of the event scheduler gives along with an event to be scheduled.
 */
package unnamed;

public interface ScheduleCallback {
}
