/*
 * A pending permission request: the request code its result will come back with.
 */
package unnamed;

public final class PermissionRequest {
    public final int requestCode;

    public PermissionRequest(int requestCode) {
        this.requestCode = requestCode;
    }
}
