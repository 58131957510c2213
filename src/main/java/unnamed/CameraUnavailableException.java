/*
 * Thrown when a camera operation is asked for while no camera is bound.
 */
package unnamed;

public final class CameraUnavailableException extends Exception {
}
