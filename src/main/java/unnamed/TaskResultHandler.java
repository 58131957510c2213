/*
 * A result handler that a type 8 TaskRunner is built with and does not keep.
 */
package unnamed;

public interface TaskResultHandler {
}
