/*
 * Answers a channel call with the value a task succeeded with. Kind 4 (the Block Store save) answers
 * whether any bytes were stored; other kinds pass the value on unchanged.
 */
package unnamed;

public final class ResultRelay {
    public final MethodResult reply;
    public final int kind;

    public ResultRelay(MethodResult reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }

    public void handle(Object value) {
        if (kind == 4) {
            // The save task's value is the number of bytes the Block Store kept.
            reply.success(value instanceof Integer && (Integer) value > 0);
            return;
        }
        reply.success(value);
    }
}
