/*
 * How a billing call was run, as its results are logged.
 */
package unnamed;

public enum ExecutionMode {
    EXECUTE_ASYNC_TIMEOUT
}
