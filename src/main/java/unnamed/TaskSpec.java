/*
 * Describes one call of a client: the features it needs, the action that runs it, whether failures
 * are resolved automatically, and the key that names the method. builder() starts an empty one and
 * build() ends it.
 */
package unnamed;

public final class TaskSpec {
    public ApiFeature[] features;
    public BinderCall action;
    public boolean autoResolve = true;
    public int methodKey;

    public static TaskSpec builder() {
        return new TaskSpec();
    }

    public TaskSpec build() {
        return this;
    }
}
