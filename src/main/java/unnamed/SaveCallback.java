/*
 * Answers a savePassword call: true once the provider kept the password, or an error whose code is
 * the failure's.
 */
package unnamed;

public final class SaveCallback {
    public MethodResult reply;

    public void onResult(PasswordEntry saved) {
        reply.success(Boolean.TRUE);
    }

    public void onError(SaveException e) {
        reply.error(String.valueOf(e.code), e.getMessage(), null);
    }
}
