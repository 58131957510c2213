/*
 * Listener for the states a registration passes through: onUpdate gets each new entry and
 * answers whether it was handled; onFailure gets an error.
 */
package unnamed;

public interface RegistrationListener {
    boolean onUpdate(RegistrationEntry entry);

    boolean onFailure(Exception exception);
}
