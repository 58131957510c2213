/*
 * Location errors.
 */
package unnamed;

public enum ErrorCode {
    locationServicesDisabled
}
