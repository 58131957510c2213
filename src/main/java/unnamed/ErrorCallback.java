/*
 * Told of a location error.
 */
package unnamed;

public interface ErrorCallback {
    void onError(ErrorCode code);
}
