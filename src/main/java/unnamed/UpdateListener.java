/*
 * Told when location availability changes.
 */
package unnamed;

public interface UpdateListener {
    void checkLocationAvailability(Object session);
}
