/*
 * The completing side of a task that a message client, a message service or a blocking job
 * finishes: the same completion as TaskSource.
 */
package unnamed;

public class TaskCompletion extends TaskSource {
}
