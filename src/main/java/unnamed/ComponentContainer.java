/*
 * A container that hands components to the factories it calls.
 */
package unnamed;

public interface ComponentContainer {
}
