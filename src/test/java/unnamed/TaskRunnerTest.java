/*
 * Drives TaskRunner, whose first constructor argument picks the job it does with its other two,
 * through each pairing used: a future feeding a completer, a task queue drain, a continuation, a
 * connection result for a client holder and a request timeout. Each test calls run() on the test
 * thread and then reads the state the job left behind.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    private static Throwable failureOf(Completer completer) {
        // handle passes the failure on as the future holds it, so callers can check it is the
        // original cause and not a wrapper.
        return completer.future.handle((value, failure) -> failure).join();
    }

    @Test
    public void futureOutcomeReachesTheCompleterUnwrapped() {
        Completer completer = new Completer();
        TaskRunner runner = new TaskRunner(0, CompletableFuture.completedFuture("v"), completer);
        runner.run();
        assertEquals("v", completer.future.join());
        assertTrue(runner.toString().startsWith("TaskRunner,Completer"));

        IOException cause = new IOException("broken");
        CompletableFuture<Object> failed = new CompletableFuture<>();
        failed.completeExceptionally(cause);
        Completer failing = new Completer();
        new TaskRunner(0, failed, failing).run();
        // The failed future's IOException reaches the completer as the same object.
        assertSame(cause, failureOf(failing));
    }

    @Test
    public void queueDrainRunsTasksInOrderAndHandsTheWorkerBackEvery16() {
        List<Runnable> handedBack = new ArrayList<>();
        TaskQueue queue = new TaskQueue(handedBack::add);
        List<Integer> ran = new ArrayList<>();
        // Queues tasks 1 to 19, of which task 5 throws.
        for (int i = 1; i < 20; i++) {
            int n = i;
            queue.queue.add(n == 5 ? () -> { throw new IllegalStateException("task 5"); } : () -> ran.add(n));
        }
        List<Throwable> reported = new ArrayList<>();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
        // Task 5's failure goes to this thread's uncaught-exception handler, swapped here to
        // collect it and restored in the finally block.
        thread.setUncaughtExceptionHandler((t, e) -> reported.add(e));
        try {
            queue.workers = 1;
            new TaskRunner(2, (Runnable) () -> ran.add(0), queue).run();
            // The runner's own task 0 plus tasks 1 to 15 make 16 runs before the worker is handed
            // back; task 5 failed, so 15 numbers are recorded.
            assertEquals(15, ran.size());
            assertEquals(1, handedBack.size());
            // The handed-back runnable drains tasks 16 to 19, giving 19 numbers ending in 19, and
            // drops the worker count to 0.
            handedBack.get(0).run();
        } finally {
            thread.setUncaughtExceptionHandler(previous);
        }
        assertEquals(19, ran.size());
        assertEquals(Integer.valueOf(19), ran.get(18));
        assertEquals("task 5", reported.get(0).getMessage());
        assertEquals(0, queue.workers);
    }

    private static TaskImpl continueWith(TaskImpl antecedent, ContinuationHolder.Continuation continuation) {
        TaskImpl result = new TaskImpl();
        // Runs the continuation on the antecedent and returns the task that receives its outcome.
        new TaskRunner(9, antecedent, new ContinuationHolder(continuation, result)).run();
        return result;
    }

    @Test
    public void continuationSetsTheResultTask() {
        TaskImpl done = new TaskImpl();
        done.setResult(2);
        assertEquals(4, continueWith(done, task -> (Integer) ((TaskImpl) task).result * 2).result);
        TaskImpl canceled = new TaskImpl();
        canceled.trySetCanceled();
        // A canceled antecedent gives a canceled result task, even though this continuation would
        // return 1.
        assertTrue(continueWith(canceled, task -> 1).canceled);

        IOException cause = new IOException("io");
        // A ContinuationException wrapping an Exception sets that cause; one wrapping an Error is
        // set itself; any other exception is set as is.
        assertSame(cause, continueWith(done, task -> { throw new ContinuationException(cause); }).exception);
        ContinuationException wrapsError = new ContinuationException(new AssertionError());
        assertSame(wrapsError, continueWith(done, task -> { throw wrapsError; }).exception);
        IOException plain = new IOException("plain");
        assertSame(plain, continueWith(done, task -> { throw plain; }).exception);
    }

    // A client that records how the connection result is acted on.
    private static final class RecordingClient implements Client {
        boolean signIn;
        boolean refuse;
        final List<Object> calls = new ArrayList<>();

        public boolean requiresSignIn() {
            return signIn;
        }

        public void getRemoteService(ConnectionCallbacks accessor, Set scopes) {
            if (refuse) {
                throw new SecurityException("no");
            }
            // Records "service" when no accessor is passed, and the accessor itself otherwise.
            calls.add(accessor == null ? "service" : accessor);
        }

        public Set getScopes() {
            return Collections.emptySet();
        }

        public void disconnect(String reason) {
            calls.add(reason);
        }
    }

    @Test
    public void connectionResultConnectsOrFailsTheEntry() {
        EntryCollector manager = new EntryCollector();
        ApiKey key = new ApiKey();
        ManagerEntry entry = new ManagerEntry();
        manager.entries.put(key, entry);
        RecordingClient client = new RecordingClient();
        ConnectionHolder holder = new ConnectionHolder(client, manager, key);

        ConnectionResult failed = new ConnectionResult(4);
        new TaskRunner(5, failed, holder).run();
        // A failing result is stored as the entry's last failure and leaves the holder
        // unconnected.
        assertSame(failed, entry.lastFailure);
        assertFalse(holder.connected);

        new TaskRunner(5, new ConnectionResult(0), holder).run();
        assertTrue(holder.connected);
        assertEquals("[service]", client.calls.toString());

        client.refuse = true;
        new TaskRunner(5, new ConnectionResult(0), holder).run();
        // When getRemoteService throws SecurityException, the client is disconnected with this
        // reason and the entry's last failure has status code 10.
        assertEquals("Failed to get service from broker.", client.calls.get(1));
        assertEquals(10, entry.lastFailure.statusCode);

        client.signIn = true;
        ConnectionCallbacks accessor = new ConnectionCallbacks() { };
        client.refuse = false;
        new TaskRunner(5, new ConnectionResult(0), holder).run();
        // With sign-in required and no account accessor, no service is asked for; once the
        // accessor is set it is passed on.
        assertEquals(2, client.calls.size());
        holder.accountAccessor = accessor;
        new TaskRunner(5, new ConnectionResult(0), holder).run();
        assertSame(accessor, client.calls.get(2));
    }

    @Test
    public void requestTimeoutFailsThePendingRequestAndUnbindsWhenIdle() {
        ServiceConnectionManager connection = new ServiceConnectionManager(ClientSettings.DEFAULT);
        connection.state = 2;
        PendingRequest request = new PendingRequest(7);
        connection.pendingRequests.put(7, request);
        // With request 7 pending, the timeout fails its task with this message, removes it and
        // moves the connection's state from 2 to 3.
        new TaskRunner(11, connection, request).run();
        assertEquals("Timed out waiting for response", request.task.exception.getMessage());
        assertEquals(0, connection.pendingRequests.size());
        assertEquals(3, connection.state);

        PendingRequest answered = new PendingRequest(8);
        // A request not in the pending map is left alone: its task gets no exception.
        new TaskRunner(11, connection, answered).run();
        assertNull(answered.task.exception);
    }
}
