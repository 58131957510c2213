/*
 * A piece of work run to its end on the calling thread; it may fail with any throwable.
 */
package unnamed;

public interface BlockingTask {
    void execute() throws Exception;
}
