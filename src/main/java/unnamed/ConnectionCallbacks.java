/*
 * The account accessor a client that requires sign-in gets its remote service with.
 */
package unnamed;

public interface ConnectionCallbacks {
}
