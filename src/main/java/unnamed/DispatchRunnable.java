/*
 * Packs a kind selector and up to three untyped arguments into one Runnable, so that many small
 * deferred jobs can be posted to handlers, executors and UI threads through a single class. Each
 * constructor fixes kind and fills the argument slots. run() switches on kind, casts the slots
 * back to the types that branch expects and performs the job, such as delivering a result,
 * releasing an audio track, posting an HTTP acknowledgement, forwarding a message or finishing a
 * task completion. Several branches post further runnables onward, so one job can cross threads.
 * Any throwable escaping a branch leaves run() unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cloudwebrtc.webrtc.GetUserMediaImpl;
import com.google.firebase.messaging.FirebaseMessagingService;

import eu.zalnorel.messenger.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import org.json.JSONObject;
import org.webrtc.EglRenderer;
import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Nothing changes after construction, and each slot means something different for each kind, so a
 * constructor and its matching case must agree on which object sits in which slot.
 */
public final class DispatchRunnable implements Runnable {
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    /**
     * Selects the case in run(). Any value not listed, negative or above 28, falls to the default
     * branch, which casts the slots to Activity, String[] and PermissionRequest.
     */
    public final int kind;
    // Told the outcome of a kind 9 job; no other kind sets it.
    private ScheduleCallback callback;

    // Throws any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The declared RuntimeException return value is never produced. It only lets callers write
        // throw rethrowUnchecked(...) so that the statement counts as terminating. The cast to T
        // is unchecked, so the original throwable propagates as is.
        throw (T) thrown;
    }

    @Override
    public final void run() {
        // run() declares no checked exceptions. This try lets checked ones from the branches, such
        // as IOException from a connection or exceptions from future.get(), leave run() through
        // rethrowUnchecked.
        try {
            switch (kind) {
                case 0: {
                    Throwable error = (Throwable) arg0;
                    ListRequest request = (ListRequest) arg1;
                    List results = (List) arg2;
                    // The error takes precedence: whenever an error is set, the results list is
                    // ignored, even if it is non-null.
                    if (error != null) {
                        request.callback.onError(error);
                    } else {
                        request.callback.onResult(results);
                    }
                    return;
                }
                case 1: {
                    AudioTrack track = (AudioTrack) arg0;
                    Handler handler = (Handler) arg1;
                    AudioListener listener = (AudioListener) arg2;
                    try {
                        track.flush();
                        track.release();
                    } finally {
                        // A handler whose looper thread has died can no longer run the callback,
                        // so the listener is then simply not notified.
                        if (handler.getLooper().getThread().isAlive()) {
                            handler.post(new AudioCallbackRunnable(6, listener));
                        }
                        // The lock covers the counter and the executor field together. The release
                        // that brings the count to zero shuts the shared executor down and clears
                        // the field. Example: with two releases pending, the first takes the count
                        // from 2 to 1 and does nothing more, and the second takes it to 0 and
                        // stops the executor.
                        synchronized (AudioSink.releaseLock) {
                            if (--AudioSink.pendingReleaseCount == 0) {
                                ExecutorService executor = AudioSink.releaseExecutor;
                                executor.shutdown();
                                AudioSink.releaseExecutor = null;
                            }
                        }
                    }
                    return;
                }
                case 2: {
                    PluginHandler pluginHandler = (PluginHandler) arg0;
                    MethodCall call = (MethodCall) arg1;
                    MethodResult result = (MethodResult) arg2;
                    Object outcome;
                    // Any throwable from handle, errors included, is captured as a FailureResult
                    // instead of escaping, so the handler itself can never make this job fail.
                    try {
                        pluginHandler.handle(call, result);
                        outcome = UnitValue.INSTANCE;
                    } catch (Throwable e) {
                        outcome = new FailureResult(e);
                    }
                    // exceptionOrNull is non-null only for the FailureResult outcome. On success,
                    // UnitValue yields null and nothing more is posted here.
                    Throwable error = ResultUtils.exceptionOrNull(outcome);
                    if (error != null) {
                        // The failure is reported on the main handler as a kind 3 job. The
                        // three-argument constructor puts the error in arg0, the result in arg1
                        // and the call in arg2.
                        pluginHandler.mainHandler.post(new DispatchRunnable(result, call, error));
                    }
                    return;
                }
                case 3: {
                    MethodResult result = (MethodResult) arg1;
                    MethodCall call = (MethodCall) arg2;
                    Throwable error = (Throwable) arg0;
                    // Example: a call whose method is load, failing with the message denied,
                    // replies with the code flutter_contacts_error and the message "Failed to
                    // handle load: denied", with no details object.
                    result.error("flutter_contacts_error", StringJoinHelper.concat("Failed to handle ", call.method, ": ", error.getMessage()), null);
                    return;
                }
                case 4: {
                    URL url = (URL) arg0;
                    Context context = (Context) arg1;
                    String token = (String) arg2;
                    HttpURLConnection connection = null;
                    // Sends a bearer-authenticated POST whose body is an empty JSON object.
                    // Connecting and each read wait at most 5000 ms. Because this is blocking
                    // network I/O, the job belongs on a background thread and not on the Android
                    // main thread.
                    try {
                        HttpURLConnection opened = (HttpURLConnection) url.openConnection();
                        opened.setRequestMethod("POST");
                        opened.setRequestProperty("Authorization", "Bearer " + token);
                        opened.setRequestProperty("Content-Type", "application/json");
                        opened.setConnectTimeout(5000);
                        opened.setReadTimeout(5000);
                        opened.setDoOutput(true);
                        connection = opened;
                        OutputStream outputStream = connection.getOutputStream();
                        // If the write fails, closeFinally closes the stream and the original
                        // throwable is rethrown. An IOException then reaches the catch below, and
                        // anything else leaves run().
                        try {
                            outputStream.write("{}".getBytes(CharsetHolder.DEFAULT_CHARSET));
                        } catch (Throwable e) {
                            CloseableUtils.closeFinally(outputStream, e);
                            throw e;
                        }
                        outputStream.close();
                        // getResponseCode waits for the server's status line. Statuses of 400 and
                        // above come back here as codes, not as exceptions, which is why they are
                        // checked by hand.
                        int responseCode = connection.getResponseCode();
                        AppLogger.INSTANCE.log(context, "decline sent from native: " + responseCode);
                        // 409: the call was already declined
                        if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST && responseCode != HttpURLConnection.HTTP_CONFLICT) {
                            // The refusal is only logged as a warning. Nothing is retried and no
                            // caller is told.
                            Log.w("AppCallDecline", "decline refused: " + responseCode);
                        }
                    } catch (IOException e) {
                        // Network failures, timeouts included, are logged and swallowed here, so
                        // nothing outside this job learns that the decline was not delivered.
                        AppLogger.INSTANCE.log(context, "decline from native failed: " + e.getMessage());
                    } finally {
                        if (connection != null) {
                            // The connection is disconnected on every path once it has been
                            // assigned, whether the request succeeded, was refused or failed.
                            connection.disconnect();
                        }
                    }
                    return;
                }
                case 5: {
                    URL url = (URL) arg0;
                    String deviceId = (String) arg1;
                    String token = (String) arg2;
                    HttpURLConnection connection = null;
                    try {
                        HttpURLConnection opened = (HttpURLConnection) url.openConnection();
                        opened.setRequestMethod("POST");
                        opened.setRequestProperty("Authorization", "Bearer " + token);
                        opened.setRequestProperty("Content-Type", "application/json");
                        opened.setConnectTimeout(5000);
                        opened.setReadTimeout(5000);
                        opened.setDoOutput(true);
                        connection = opened;
                        // Example: a deviceId of abc gives the body {"device_id":"abc"}. With
                        // org.json, putting a null value removes the key, so a null deviceId sends
                        // {}.
                        String body = new JSONObject().put("device_id", deviceId).toString();
                        OutputStream outputStream = connection.getOutputStream();
                        try {
                            outputStream.write(body.getBytes(CharsetHolder.DEFAULT_CHARSET));
                        } catch (Throwable e) {
                            CloseableUtils.closeFinally(outputStream, e);
                            throw e;
                        }
                        outputStream.close();
                        int responseCode = connection.getResponseCode();
                        // Uses the same rule as the decline request: 409 is accepted quietly, and
                        // any other status of 400 or more is only logged. Failures here go to Log
                        // rather than AppLogger, since this case has no Context.
                        if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST && responseCode != HttpURLConnection.HTTP_CONFLICT) {
                            Log.w("AppCallRing",
                                    "ring acknowledgement refused: " + responseCode);
                        }
                    } catch (IOException e) {
                        Log.w("AppCallRing", "ring acknowledgement failed: " + e.getMessage());
                    } finally {
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                    return;
                }
                case 6: {
                    MessageSender sender = (MessageSender) arg0;
                    OutgoingMessage message = (OutgoingMessage) arg1;
                    SendCallback callback = (SendCallback) arg2;
                    // The message is encoded before it is handed to the sender. Kind 7 differs
                    // only in asking for a reply through a ReplyCallback.
                    sender.send(MessageCodec.encode(message), callback);
                    return;
                }
                case 7: {
                    MessageSender sender = (MessageSender) arg0;
                    OutgoingMessage message = (OutgoingMessage) arg1;
                    ReplyCallback callback = (ReplyCallback) arg2;
                    sender.sendWithReply(MessageCodec.encode(message), callback);
                    return;
                }
                case 8: {
                    ArrayList sessions = (ArrayList) arg0;
                    SessionEvent event = (SessionEvent) arg1;
                    String id = (String) arg2;
                    try {
                        // A linear search for the first session whose id equals id. If no session
                        // matches, or the match has no listener, the event is dropped without
                        // notice.
                        Object found = null;
                        int size = sessions.size();
                        for (int index = 0; index < size; index++) {
                            Object candidate = sessions.get(index);
                            if (ObjectUtils.areEqual(((Session) candidate).getId(), id)) {
                                found = candidate;
                                break;
                            }
                        }
                        Session session = (Session) found;
                        if (session != null) {
                            SessionListener listener = session.getListener();
                            if (listener != null) {
                                listener.onEvent(event);
                            }
                        }
                    } catch (IllegalArgumentException ignored) {
                        // no matching session to notify
                    }
                    return;
                }
                case 9: {
                    EventScheduler scheduler = (EventScheduler) arg0;
                    TransportTarget target = (TransportTarget) arg1;
                    String backendName = target.backendName;
                    PendingEvent event = (PendingEvent) arg2;
                    scheduler.getClass();
                    Logger logger = EventScheduler.LOGGER;
                    try {
                        // For a backend name that is not registered, a warning is logged,
                        // nothing is scheduled and the callback gets the error. Otherwise the
                        // backend decorates the event, the persist task runs through the
                        // scheduler's guard and the callback gets null.
                        Backend backend = scheduler.backends.get(backendName);
                        if (backend == null) {
                            String message = "Transport backend '" + backendName + "' is not registered";
                            logger.warning(message);
                            callback.onSchedule(new IllegalArgumentException(message));
                        } else {
                            // The registered backend is cast to DecoratingBackend. Any other type
                            // throws ClassCastException, which the catch below handles like every
                            // other exception.
                            PendingEvent decorated = ((DecoratingBackend) backend).decorate(event);
                            scheduler.guard.runCritical(new PersistEventTask(scheduler, target, decorated, 0));
                            callback.onSchedule(null);
                        }
                    } catch (Exception e) {
                        // Every Exception raised in this block is logged by its message and
                        // handed to the callback, never propagated.
                        logger.warning("Error scheduling event " + e.getMessage());
                        callback.onSchedule(e);
                    }
                    return;
                }
                case 10: {
                    MessageClient client = (MessageClient) arg0;
                    Runnable runnable = (Runnable) arg1;
                    Runnable fallback = (Runnable) arg2;
                    // connected is read when the job runs, not when it is built, so the branch
                    // taken reflects the client's state at execution time.
                    if (client.connected) {
                        runnable.run();
                    } else {
                        fallback.run();
                    }
                    return;
                }
                case 11: {
                    MessageClient client = (MessageClient) arg0;
                    OutboundMessage message = (OutboundMessage) arg1;
                    Map map = Collections.EMPTY_MAP;
                    TaskCompletion completion = (TaskCompletion) arg2;
                    // Only a RuntimeException is routed into the completion. An Error from send
                    // leaves run() and leaves the completion unset.
                    try {
                        client.transport.send(message);
                        completion.setResult(null);
                    } catch (RuntimeException e) {
                        completion.setException(e);
                    }
                    return;
                }
                case 12: {
                    MessageService service = (MessageService) arg0;
                    OutboundMessage message = (OutboundMessage) arg1;
                    Map map = Collections.EMPTY_MAP;
                    TaskCompletion completion = (TaskCompletion) arg2;
                    // Mirrors kind 11 for a MessageService: success sets a null result, and a
                    // RuntimeException becomes the completion's exception.
                    try {
                        service.transport.send(message);
                        completion.setResult(null);
                    } catch (RuntimeException e) {
                        completion.setException(e);
                    }
                    return;
                }
                case 13: {
                    MessageService service = (MessageService) arg0;
                    Runnable runnable = (Runnable) arg1;
                    Runnable fallback = (Runnable) arg2;
                    // Like kind 10, the connection flag is read at run time and picks the primary
                    // runnable or the fallback.
                    if (service.connected) {
                        runnable.run();
                    } else {
                        fallback.run();
                    }
                    return;
                }
                case 14: {
                    EglRenderer.removeFrameListenerAndRelease((EglRenderer) arg0, (CountDownLatch) arg1, (EglRenderer.FrameListener) arg2);
                    return;
                }
                case 15: {
                    EglRenderer.removeRenderListenerAndRelease((EglRenderer) arg0, (CountDownLatch) arg1, (EglRenderer.RenderListener) arg2);
                    return;
                }
                case 16: {
                    EmojiInitializer initializer = (EmojiInitializer) arg0;
                    LoaderCallback callback = (LoaderCallback) arg1;
                    ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) arg2;
                    try {
                        // A null config means no font provider exists on the device. Throwing
                        // sends that case down the same failure path as any load error.
                        EmojiConfig config = EmojiConfigFactory.create(initializer.context);
                        if (config == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        FontMetadataLoader loader = (FontMetadataLoader) config.loader;
                        // The executor is installed under the loader's lock so that other threads
                        // taking the same lock see it before loading starts.
                        synchronized (loader.lock) {
                            loader.executor = threadPoolExecutor;
                        }
                        ((MetadataLoader) config.loader).load(new ExecutorLoaderCallback(callback, threadPoolExecutor));
                    } catch (Throwable th) {
                        // On any failure the callback is told and the executor is shut down, since
                        // no load will use it. On success the executor stays alive for the loader
                        // and the ExecutorLoaderCallback.
                        callback.onFailed(th);
                        threadPoolExecutor.shutdown();
                    }
                    return;
                }
                case 17: {
                    FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) arg0;
                    Intent intent = (Intent) arg1;
                    TaskSource taskSource = (TaskSource) arg2;
                    try {
                        firebaseMessagingService.handleIntent(intent);
                    } finally {
                        // setResult runs in finally, so the task source completes even if handling
                        // the intent throws. The throwable still propagates out of run()
                        // afterward.
                        taskSource.setResult(null);
                    }
                    return;
                }
                case 18: {
                    GetUserMediaImpl.onRecorderStopped((GetUserMediaImpl) arg0, (Integer) arg1, (Runnable) arg2);
                    return;
                }
                case 19: {
                    AudioSwitchHolder holder = (AudioSwitchHolder) arg0;
                    AudioDeviceListener listener = (AudioDeviceListener) arg1;
                    List devices = ((AudioSwitchConfig) arg2).preferredDevices;
                    // The audio switch is created on the first run and cached in the holder, so
                    // later runs reuse the same instance.
                    AudioSwitchBase audioSwitch = holder.audioSwitch;
                    if (audioSwitch == null) {
                        Context context = holder.context;
                        AudioSwitchLogger logger = new AudioSwitchLogger(1);
                        // API level 31 and above uses the communication-device switch, built on
                        // the audio service, a main-looper handler and one shared device cache.
                        // Older levels use the legacy switch.
                        if (Build.VERSION.SDK_INT >= 31) {
                            // getClass() throws NullPointerException at this point if context is
                            // null; the same holds below for a null audio service.
                            context.getClass();
                            AudioDeviceCache cache = new AudioDeviceCache(3, false);
                            Object systemService = context.getSystemService("audio");
                            systemService.getClass();
                            AudioManager audioManager = (AudioManager) systemService;
                            AudioFocusHandler focusHandler = new AudioFocusHandler(context, cache, audioManager, logger);
                            Looper mainLooper = Looper.getMainLooper();
                            Handler handler = new Handler(mainLooper);
                            DeviceCallbackRegistrar registrar = new DeviceCallbackRegistrar(audioManager, handler, cache);
                            audioSwitch = new CommunicationDeviceSwitch(context, logger, registrar, cache, devices, focusHandler);
                        } else {
                            audioSwitch = new LegacyAudioSwitch(context, false, logger, devices);
                        }
                        AudioSwitchHolder.bind(audioSwitch, listener);
                        audioSwitch.setCallback(new AudioSwitchCallback(6));
                        holder.audioSwitch = audioSwitch;
                    }
                    // started keeps the switch from being started twice. The preferred device list
                    // is therefore applied only on the first start, and devices passed on later
                    // runs are not applied here.
                    if (!holder.started) {
                        audioSwitch.start();
                        audioSwitch.setPreferredDeviceList(devices);
                        holder.started = true;
                    }
                    return;
                }
                case 20: {
                    MethodResult result = (MethodResult) arg0;
                    JsonChannelHandler channelHandler = (JsonChannelHandler) arg1;
                    Map values = (Map) arg2;
                    JsonMapper mapper = channelHandler.jsonMapper;
                    // The map's runtime class, not a declared generic type, is what the mapper
                    // serializes against.
                    Class type = values.getClass();
                    StringBuilder builder = new StringBuilder();
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // The writer takes the mapper's formatting style and HTML setting, but
                        // runs with LEGACY_STRICT strictness and with null serialization always
                        // off, whatever the mapper is set to.
                        AppendableWriter writer = new AppendableWriter(builder);
                        JsonStreamWriter jsonWriter = new JsonStreamWriter(writer);
                        jsonWriter.setFormattingStyle(mapper.formattingStyle);
                        jsonWriter.htmlSafe = mapper.htmlSafe;
                        jsonWriter.setStrictness(JsonStrictness.LEGACY_STRICT);
                        jsonWriter.serializeNulls = false;
                        mapper.toJson(values, type, jsonWriter);
                    } catch (IOException e) {
                        // An IOException from writing is rethrown unchecked as JsonIoException,
                        // and then no result is sent.
                        throw new JsonIoException(e);
                    }
                    // The whole map is delivered as one JSON string.
                    result.success(builder.toString());
                    return;
                }
                // Replies with an error whose code is arg1 and whose message is arg2, with no
                // details object.
                case 21: {
                    ((MethodResult) arg0).error((String) arg1, (String) arg2, null);
                    return;
                }
                case 22: {
                    AtomicBoolean atomicBoolean = (AtomicBoolean) arg0;
                    TaskCompletion completion = (TaskCompletion) arg1;
                    BlockingTask task = (BlockingTask) arg2;
                    // The flag is checked once, before starting. When it is set, the task is
                    // skipped and the completion is left untouched, so nothing waiting on it is
                    // signalled by this job.
                    if (!atomicBoolean.get()) {
                        try {
                            task.execute();
                            completion.setResult(null);
                        } catch (Throwable th2) {
                            completion.setException(th2);
                        }
                    }
                    return;
                }
                case 23: {
                    JavaAudioDeviceModule module = (JavaAudioDeviceModule) arg0;
                    Handler handler = ((AudioRecordController) arg1).mainHandler;
                    MethodResult methodResult = (MethodResult) arg2;
                    // Stopping runs on the current thread, but both outcomes are posted to the
                    // main handler. The method result is therefore always answered there, carrying
                    // the throwable on failure.
                    try {
                        module.requestStopRecording();
                        handler.post(new MethodResultRunnable(methodResult, 6));
                    } catch (Throwable th3) {
                        handler.post(new MethodErrorRunnable(methodResult, th3, 0));
                    }
                    return;
                }
                case 24: {
                    MainActivity mainActivity = (MainActivity) arg0;
                    Uri uri = (Uri) arg1;
                    MethodResult methodResult = (MethodResult) arg2;
                    MainActivity current = MainActivity.instance;
                    byte[] bytes = null;
                    // Reads the whole content behind the uri into memory. A null stream leaves
                    // bytes null.
                    try {
                        InputStream openInputStream = mainActivity.getContentResolver().openInputStream(uri);
                        if (openInputStream != null) {
                            byte[] read;
                            try {
                                read = StreamUtils.readBytes(openInputStream);
                            } catch (Throwable e) {
                                CloseableUtils.closeFinally(openInputStream, e);
                                throw e;
                            }
                            openInputStream.close();
                            bytes = read;
                        }
                    } catch (Exception ignored) {
                        // unreadable content is reported as null
                    }
                    // The reply always goes through the UI thread. Null bytes stand for missing
                    // content, an empty provider stream or any read failure.
                    mainActivity.runOnUiThread(new UiThreadReply(6, methodResult, bytes));
                    return;
                }
                case 25: {
                    QueueListener queueListener = (QueueListener) arg0;
                    QueueUpdate update = (QueueUpdate) arg1;
                    MediaPeriodKey readingPeriod = (MediaPeriodKey) arg2;
                    AnalyticsCollector collector = queueListener.collector;
                    PeriodList periods = update.getPeriods();
                    PeriodQueueTracker tracker = collector.queueTracker;
                    PlayerImpl player = collector.player;
                    // The tracked queue is replaced by a copy of the new periods. The first period
                    // becomes the playing one and the given period the reading one. For an empty
                    // list, both keep their earlier values.
                    tracker.queue = ImmutableSequence.copyOf(periods);
                    if (!periods.isEmpty()) {
                        tracker.playingPeriod = periods.get(0);
                        // getClass() throws NullPointerException if the reading period is null,
                        // before the tracker is changed further.
                        readingPeriod.getClass();
                        tracker.readingPeriod = readingPeriod;
                    }
                    // The current period is computed only when none is set yet. It is derived from
                    // the player, the new queue, the playing period and the stored period.
                    if (tracker.currentPeriod == null) {
                        tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(player, tracker.queue, tracker.playingPeriod, tracker.period);
                    }
                    // The timelines are refreshed last, after the queue fields have been updated,
                    // using the player's current timeline.
                    tracker.updateTimelines(player.getCurrentTimeline());
                    return;
                }
                case 26: {
                    PluginHandler pluginHandler = (ActivityPluginHandler) arg0;
                    Intent intent = (Intent) arg1;
                    MethodResult result = (MethodResult) arg2;
                    // The activity is started before the reply. If startActivity throws, for
                    // example ActivityNotFoundException when nothing handles the intent, no reply
                    // is sent and the throwable leaves run().
                    pluginHandler.activity.startActivity(intent);
                    pluginHandler.reply(result, null);
                    return;
                }
                case 27: {
                    PluginHandler pluginHandler = (ActivityPluginHandler) arg0;
                    Intent intent = (Intent) arg1;
                    MethodResult result = (MethodResult) arg2;
                    // Same steps as kind 26: start the intent's activity, then reply with null.
                    pluginHandler.activity.startActivity(intent);
                    pluginHandler.reply(result, null);
                    return;
                }
                case 28: {
                    JobProcessor processor = (JobProcessor) arg0;
                    FutureHolder holder = (FutureHolder) arg1;
                    EntryWrapper entryWrapper = (EntryWrapper) arg2;
                    processor.getClass();
                    // Rescheduling is the default, so it stays true whenever the wait below is
                    // interrupted or the job ended with an exception.
                    boolean reschedule = true;
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        // get() blocks until the future completes. A null result would throw
                        // NullPointerException on unboxing, and that is not caught here.
                        reschedule = holder.future.get();
                    } catch (InterruptedException | ExecutionException e) {
                        // a failed wait keeps the default of rescheduling
                    }
                    // Worker removal and listener notification happen under the processor lock, so
                    // they cannot interleave with other code holding that lock.
                    synchronized (processor.lock) {
                        EntryKey key = KeyFactory.create(entryWrapper.source);
                        String id = key.id;
                        // The identity check removes the entry only while this wrapper is still
                        // the registered worker for id. A newer worker registered under the same
                        // id is kept.
                        if (processor.getWorker(id) == entryWrapper) {
                            processor.removeWorker(id);
                        }
                        LogFactory.get().debug(JobProcessor.TAG, JobProcessor.class.getSimpleName() + " " + id + " executed; reschedule = " + reschedule);
                        ArrayList listeners = processor.listeners;
                        int size = listeners.size();
                        // Every listener learns the key and the reschedule decision, in list
                        // order, while the lock is still held.
                        for (int index = 0; index < size; index++) {
                            ((ExecutionListener) listeners.get(index)).onExecuted(key, reschedule);
                        }
                    }
                    return;
                }
                default:
                    // Every kind not listed above requests the given permissions from the
                    // activity, using the request code held by the PermissionRequest.
                    PermissionHelper.requestPermissions((Activity) arg0, (String[]) arg1, ((PermissionRequest) arg2).requestCode);
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds a kind 9 job, with the scheduler in arg0, the target in arg1, the event in arg2 and the
     * callback in its own field.
     */
    public DispatchRunnable(EventScheduler scheduler, TransportTarget target, ScheduleCallback callback, PendingEvent event) {
        this.kind = 9;
        this.arg0 = scheduler;
        this.arg1 = target;
        this.arg2 = event;
        this.callback = callback;
    }

    /**
     * Builds the kind 3 error reply that kind 2 posts to the main handler. The argument order
     * differs from the slot order: the error goes into arg0.
     */
    public DispatchRunnable(MethodResult methodResult, MethodCall methodCall, Throwable error) {
        this.kind = 3;
        this.arg1 = methodResult;
        this.arg2 = methodCall;
        this.arg0 = error;
    }

    /**
     * Builds kind 11 for a MessageClient. The constructor below builds kind 12 for a
     * MessageService, and the first parameter's type picks between them.
     */
    public DispatchRunnable(MessageClient client, OutboundMessage message, TaskCompletion completion) {
        this.kind = 11;
        Map map = Collections.EMPTY_MAP;
        this.arg0 = client;
        this.arg1 = message;
        this.arg2 = completion;
    }

    public DispatchRunnable(MessageService service, OutboundMessage message, TaskCompletion completion) {
        this.kind = 12;
        Map map = Collections.EMPTY_MAP;
        this.arg0 = service;
        this.arg1 = message;
        this.arg2 = completion;
    }

    /**
     * kind must be 6 with a SendCallback or 7 with a ReplyCallback. Any other
     * value makes run() read these slots as another case's types.
     */
    public DispatchRunnable(MessageSender sender, MessageCodec codec, OutgoingMessage message, Object callback, int kind) {
        this.kind = kind;
        this.arg0 = sender;
        this.arg1 = message;
        this.arg2 = callback;
    }

    /**
     * General constructor for every other kind. The caller must put the three objects in the order
     * the chosen case casts them, or run() fails with ClassCastException.
     */
    public DispatchRunnable(Object arg0, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
