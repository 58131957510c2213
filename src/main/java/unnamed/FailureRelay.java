/*
 * Answers a channel call whose task failed: an error reply whose code is this relay's number and
 * whose message is the exception's.
 */
package unnamed;

public final class FailureRelay implements TaskFailureListener {
    public final MethodResult reply;
    public final int code;

    public FailureRelay(MethodResult reply, int code) {
        this.reply = reply;
        this.code = code;
    }

    @Override
    public void onFailure(Exception e) {
        reply.error(String.valueOf(code), e.getMessage(), null);
    }
}
