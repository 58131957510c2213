/*
 * A task's failure listener that answers a method result with the failure (kind 0: the token
 * fetch): the exception's class name as the code and its message.
 */
package unnamed;

public final class TokenFailureListener {

    public final MethodResult result;

    public final int kind;

    public TokenFailureListener(MethodResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    public void onFailure(Throwable error) {
        result.error(error.getClass().getSimpleName(), error.getMessage(), null);
    }
}
