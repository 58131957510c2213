/*
 * A queue of tasks that workers run one after another on a dispatcher. runningWorkers counts the
 * workers; a worker that finds the queue empty leaves, lowering the count under workerLock.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class TaskQueue {
    public static final AtomicIntegerFieldUpdater<TaskQueue> runningWorkers =
            AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "workers");

    public volatile int workers;
    public final Object workerLock = new Object();
    public final Executor dispatcher;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public TaskQueue(Executor dispatcher) {
        this.dispatcher = dispatcher;
    }

    // The next task, or null once the queue is empty and the calling worker has left. A task
    // queued while the worker was leaving keeps it.
    public Runnable nextTask() {
        while (true) {
            Runnable task = queue.poll();
            if (task != null) {
                return task;
            }
            synchronized (workerLock) {
                runningWorkers.decrementAndGet(this);
                if (queue.isEmpty()) {
                    return null;
                }
                runningWorkers.incrementAndGet(this);
            }
        }
    }
}
