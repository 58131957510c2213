/*
 * Makes a component from the container that holds its dependencies.
 */
package unnamed;

public interface d00 {
    Object create(zz container);
}
