/*
 * A transport backend registered under a name with the event scheduler.
 */
package unnamed;

public interface Backend {
}
