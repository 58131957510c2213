/*
 * Turns a FailedResult into a new failure built from its exception. Any other value passes through
 * unchanged.
 */
package unnamed;

public abstract class ValueUnwrapper {
    public static final Object unwrapValue(Object value) {
        return value instanceof FailedResult ? ResultFailures.createFailure(((FailedResult) value).exception) : value;
    }
}
