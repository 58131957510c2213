/*
 * Base of a stage that is fed by child stages. It holds its own owner and the Handler for its
 * events. subscribeChild makes this handler the owner of a child, so that each item the child
 * publishes reaches onChildItem with the key the child was subscribed under. Subclasses say how a
 * child's subscriptions, times and indexes map to their own.
 */
package unnamed;

import android.os.Handler;

public abstract class BaseHandler implements Stage {
    public StageOwner owner;
    public Handler eventHandler;

    public abstract void onChildItem(Object key, Stage stage, StageConfig config);

    public abstract Subscription transformSubscription(Object key, Subscription subscription);

    public abstract long adjustLong(long value, Object key);

    public abstract int adjustInt(int value, Object key);

    public void subscribeChild(Object key, Stage child) {
        child.setOwner((stage, item) -> onChildItem(key, stage, item));
    }
}
