/*
 * Continues a task with its result, giving the next task.
 */
package unnamed;

public interface wc {
    g13 then(Object result);
}
