/*
 * One state change that an EventDispatcher hands to its listener.
 */
package unnamed;

public interface StateEvent {
}
