/*
 * Abstract handler that stands in for a single delegate Stage. Config, scheduler, cancellation and
 * attach go straight to the delegate. setOwner subscribes the delegate as the only child, and each
 * item from it is passed to the subclass's onItem.
 */
package unnamed;

public abstract class DelegatingHandler extends BaseHandler {
    public final Stage delegate;

    public DelegatingHandler(Stage delegateStage) {
        this.delegate = delegateStage;
    }

    @Override
    public final void onChildItem(Object key, Stage stage, StageConfig config) {
        // The key type is Void, so only null passes this cast; subscribeDelegate uses null as the
        // key.
        Void id = (Void) key;
        onItem(config);
    }

    /**
     * Returns the subscription unchanged by default; this is the one hook subclasses can override
     * to alter the child subscription.
     */
    public Subscription adaptSubscription(Subscription subscription) {
        return subscription;
    }

    public void subscribeDelegate() {
        subscribeChild(null, this.delegate);
    }

    public abstract void onItem(StageConfig config);

    @Override
    public final StageConfig getConfig() {
        return this.delegate.getConfig();
    }

    @Override
    public final StageScheduler getScheduler() {
        return this.delegate.getScheduler();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final void setOwner(StageOwner owner) {
        // Owner and event handler are set before subscribing so that both exist once the delegate
        // starts delivering.
        this.owner = owner;
        this.eventHandler = Handlers.create(null);
        subscribeDelegate();
    }

    @Override
    public void attach(StageScheduler scheduler) {
        this.delegate.attach(scheduler);
    }

    @Override
    public final Subscription transformSubscription(Object key, Subscription subscription) {
        Void id = (Void) key;
        return adaptSubscription(subscription);
    }

    @Override
    public final long adjustLong(long value, Object key) {
        Void id = (Void) key;
        return value;
    }

    @Override
    public final int adjustInt(int value, Object key) {
        Void id = (Void) key;
        return value;
    }
}
