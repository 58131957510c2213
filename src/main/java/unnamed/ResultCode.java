/*
 * A billing result: the response code and its debug message.
 */
package unnamed;

public final class ResultCode {
    public final int responseCode;
    public final String debugMessage;

    public ResultCode(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
