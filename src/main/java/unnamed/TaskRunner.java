/*
 * Packs many small deferred jobs into one Runnable. The type code picks the job that run performs,
 * and first and second hold the two objects that job works on, cast to the types it expects. The
 * jobs include passing a finished future's outcome to a completer, draining a task queue on a
 * worker, starting constraint tracking for a stored work item, handling a connection result or a
 * bound binder, timing out a pending IPC request, reporting timeouts to callbacks and running a
 * task continuation. Each type code must be paired with objects of the matching types, or run
 * fails with a ClassCastException.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

public final class TaskRunner implements Runnable {
    public final int type;
    /**
     * Not final because the queue-draining job (type 2) replaces it with each next task it runs.
     */
    public Object first;
    public final Object second;

    public TaskRunner(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Completer completer = (Completer) this.second;
                Object result;
                try {
                    // The future's outcome is copied to the completer: a value goes through set
                    // and a failure through setException. An ExecutionException is unwrapped to
                    // its cause when it has one, so the completer sees the task's own failure
                    // rather than the wrapper.
                    result = FutureResults.getDone((Future) this.first);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        completer.setException(e);
                        return;
                    } else {
                        completer.setException(cause);
                        return;
                    }
                } catch (RuntimeException | Error e2) {
                    completer.setException(e2);
                    return;
                }
                completer.set(result);
                return;
            case 1:
                ((FontResultCallback) ((PlatformBridge) this.first).target).onTypefaceRetrieved((Typeface) this.second);
                return;
            case 2:
                // Counts the tasks run in this pass, so the worker can offer itself back to the
                // dispatcher every 16 tasks.
                int i = 0;
                try {
                    while (true) {
                        try {
                            ((Runnable) this.first).run();
                        } catch (Throwable th) {
                            // A throwing task is reported to the handler and does not stop the
                            // loop or the worker.
                            ExceptionHandlers.handleException(EmptyContext.INSTANCE, th);
                        }
                        // Returning here, when the queue has no more tasks, is the normal way out
                        // of the loop.
                        Runnable nextTask = ((TaskQueue) this.second).nextTask();
                        if (nextTask == null) {
                            return;
                        }
                        this.first = nextTask;
                        // After 16 tasks in a row, hand the worker back to the dispatcher if it wants it.
                        if (++i >= 16) {
                            TaskQueue taskQueue2 = (TaskQueue) this.second;
                            if (AtomicStateHelper.isDispatchNeeded(taskQueue2.dispatcher, taskQueue2)) {
                                TaskQueue taskQueue3 = (TaskQueue) this.second;
                                // first already holds the next task, so when dispatch reschedules
                                // this same runnable it resumes with that task.
                                AtomicStateHelper.dispatch(taskQueue3.dispatcher, taskQueue3, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable th2) {
                    // Any throwable that escapes the loop, such as one from nextTask or dispatch,
                    // removes this worker from the running count under workerLock and is then
                    // rethrown.
                    TaskQueue taskQueue = (TaskQueue) this.second;
                    synchronized (taskQueue.workerLock) {
                        TaskQueue.runningWorkers.decrementAndGet(taskQueue);
                    }
                    throw th2;
                }
            case 3:
                ((ResultDispatcher) this.second).onEvent((ResultEvent) this.first);
                return;
            case 4:
                // second is the request context, and first is the work item id that is looked up
                // in the owner's registry.
                JobProcessor registryEntry = ((RequestContext) this.second).owner.registry;
                String workItemId = (String) this.first;
                WorkItem workItem = null;
                // The registry lock is held only for the find. Tracking starts afterwards under
                // the context's own lock, so this job never holds both locks at once.
                synchronized (registryEntry.lock) {
                    EntryWrapper wrapper = registryEntry.getWorker(workItemId);
                    if (wrapper != null) {
                        workItem = wrapper.source;
                    }
                }
                // Items not found, or with ItemConstraints.NONE, are skipped. Other items are
                // stored and given a tracking job, and both maps use the same keyOf value so their
                // entries stay paired.
                if (workItem != null && !ObjectUtils.areEqual(ItemConstraints.NONE, workItem.constraints)) {
                    synchronized (((RequestContext) this.second).lock) {
                        ((RequestContext) this.second).trackedItems.put(KeyFactory.create(workItem), workItem);
                        RequestContext requestContext = (RequestContext) this.second;
                        TrackingJob trackingJob = TaskFactory.startTracking(requestContext.tracker, workItem, (ClientSettings) requestContext.taskExecutor.dispatcher, requestContext);
                        ((RequestContext) this.second).trackedJobs.put(KeyFactory.create(workItem), trackingJob);
                    }
                }
                return;
            case 5:
                ConnectionResult connectionResult = (ConnectionResult) this.first;
                ConnectionHolder connectionHolder = (ConnectionHolder) this.second;
                Client client = connectionHolder.client;
                ManagerEntry managerEntry = connectionHolder.manager.entries.get(connectionHolder.key);
                // With no manager entry for this key, the result is dropped.
                if (managerEntry == null) {
                    return;
                }
                // Any non-zero status code counts as a failure and is handed to the manager entry.
                if (connectionResult.statusCode != 0) {
                    managerEntry.onConnectionFailed(connectionResult, null);
                    return;
                }
                connectionHolder.connected = true;
                // Clients that require sign-in fetch the remote service only once an account
                // accessor is set. Until then nothing more happens here.
                if (client.requiresSignIn()) {
                    if (connectionHolder.connected) {
                        ConnectionCallbacks accountAccessor = connectionHolder.accountAccessor;
                        if (accountAccessor != null) {
                            client.getRemoteService(accountAccessor, connectionHolder.scopes);
                        }
                    }
                    return;
                }
                try {
                    client.getRemoteService(null, client.getScopes());
                    return;
                } catch (SecurityException e3) {
                    Log.e("GoogleApiManager", "Failed to get service from broker. ", e3);
                    client.disconnect("Failed to get service from broker.");
                    managerEntry.onConnectionFailed(new ConnectionResult(10), null);
                    return;
                }
            case 6:
                // Types 6, 7, 8 and the default all report Features.timeout under
                // EXECUTE_ASYNC_TIMEOUT, but each reports it differently. Type 6 logs failure code
                // 3 and calls onValue, type 7 calls completeWithResult and the default calls
                // completeWithFailure.
                ApiClient apiClient3 = (ApiClient) this.first;
                MultiCallbackAdapter multiCallbackAdapter3 = (MultiCallbackAdapter) this.second;
                ExecutionMode executionMode3 = ExecutionMode.EXECUTE_ASYNC_TIMEOUT;
                ResultCode timeout3 = Features.timeout;
                apiClient3.logFailure(3, timeout3, executionMode3);
                multiCallbackAdapter3.onValue(timeout3);
                return;
            case 7:
                ((ApiClient) this.first).completeWithResult((MultiCallbackAdapter) this.second, Features.timeout, ExecutionMode.EXECUTE_ASYNC_TIMEOUT, null);
                return;
            case 8:
                ApiClient apiClient = (ApiClient) this.first;
                MultiCallbackAdapter multiCallbackAdapter = (MultiCallbackAdapter) this.second;
                ExecutionMode executionMode = ExecutionMode.EXECUTE_ASYNC_TIMEOUT;
                ResultCode timeout = Features.timeout;
                apiClient.logFailure(4, timeout, executionMode);
                // Type 8 logs failure code 4 and delivers the converted timeout straight to the
                // adapter's sink.
                ResultSink resultSink = (ResultSink) multiCallbackAdapter.delegate;
                ResultDelivery.deliver(ResultConverter.convert(timeout), resultSink);
                return;
            case 9:
                Task task = (Task) this.first;
                ContinuationHolder continuationHolder = (ContinuationHolder) this.second;
                // A canceled antecedent task cancels the result task without running the
                // continuation.
                if (((TaskImpl) task).canceled) {
                    continuationHolder.resultTask.trySetCanceled();
                    return;
                }
                Object continuationResult;
                try {
                    continuationResult = continuationHolder.continuation.then((Task) this.first);
                } catch (ContinuationException e4) {
                    // A ContinuationException that wraps an Exception passes that cause on. One
                    // that wraps any other throwable, or nothing, is set as the failure itself.
                    if (e4.getCause() instanceof Exception) {
                        ((ContinuationHolder) this.second).resultTask.setException((Exception) e4.getCause());
                        return;
                    } else {
                        ((ContinuationHolder) this.second).resultTask.setException(e4);
                        return;
                    }
                } catch (Exception e5) {
                    ((ContinuationHolder) this.second).resultTask.setException(e5);
                    return;
                }
                ((ContinuationHolder) this.second).resultTask.setResult(continuationResult);
                return;
            case 10:
                ServiceConnectionManager serviceConnectionManager = (ServiceConnectionManager) this.first;
                IBinder iBinder = (IBinder) this.second;
                // The manager's monitor guards messenger and state. A null binder or a failure to
                // wrap it fails the manager, and state becomes 2 only after the binder is wrapped.
                synchronized (serviceConnectionManager) {
                    if (iBinder == null) {
                        serviceConnectionManager.fail("Null service connection");
                        return;
                    }
                    try {
                        serviceConnectionManager.messenger = new RemoteClient(iBinder);
                    } catch (RemoteException e6) {
                        serviceConnectionManager.fail(e6.getMessage());
                        return;
                    }
                    // The follow-up ServiceConnectRunnable is queued on the client's executor
                    // instead of running inline.
                    serviceConnectionManager.state = 2;
                    ((ScheduledExecutorService) serviceConnectionManager.client.executor).execute(new ServiceConnectRunnable(serviceConnectionManager, 0));
                    return;
                }
            case 11:
                ServiceConnectionManager serviceConnectionManager2 = (ServiceConnectionManager) this.first;
                int requestId = ((PendingRequest) this.second).requestId;
                synchronized (serviceConnectionManager2) {
                    PendingRequest pendingRequest = serviceConnectionManager2.pendingRequests.get(requestId);
                    // A missing entry means the request already finished or was removed, so the
                    // timeout does nothing.
                    if (pendingRequest != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        serviceConnectionManager2.pendingRequests.remove(requestId);
                        pendingRequest.fail(new RequestException("Timed out waiting for response", null));
                        // The request is removed before unbindIfIdle runs, so that call sees only
                        // the requests still waiting.
                        serviceConnectionManager2.unbindIfIdle();
                        return;
                    }
                    return;
                }
            default:
                ((ApiClient) this.first).completeWithFailure((MultiCallbackAdapter) this.second, Features.timeout, ExecutionMode.EXECUTE_ASYNC_TIMEOUT, null);
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 0:
                // Only type 0 has its own string, which names the completer it feeds.
                return TaskRunner.class.getSimpleName() + "," + ((Completer) this.second);
            default:
                return super.toString();
        }
    }

    /**
     * Always builds a type 8 runner, and resultHandler is not stored.
     */
    public TaskRunner(ApiClient apiClient, MultiCallbackAdapter multiCallbackAdapter, TaskResultHandler resultHandler) {
        this.type = 8;
        this.first = apiClient;
        this.second = multiCallbackAdapter;
    }

    /**
     * Works like the first constructor but with the objects swapped: the first argument goes to
     * second and the second argument to first. The boolean is not used.
     */
    public TaskRunner(Object second, Object first, int type, boolean unused) {
        this.type = type;
        this.second = second;
        this.first = first;
    }
}
