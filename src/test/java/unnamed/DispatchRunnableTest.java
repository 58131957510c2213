/*
 * Runs DispatchRunnable directly with hand-built arguments and a kind number, checking what each
 * kind calls and what it reports. seen collects successes, errors and side effects in order, so
 * each test can check both content and sequence. run() builds one and runs it at once on the test
 * thread, and idle() drains the main looper for answers posted there. Several tests check seen
 * both before and after idling to show which answers go through the main thread.
 */
package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.audio.JavaAudioDeviceModule;

// DispatchRunnable's library kinds; kinds 4, 5 and 24 are the call flow's (CallManager's tests).
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    private final List<Object> seen = new ArrayList<>();
    /**
     * Records a success as "ok value" and an error as "code message", and ignores notImplemented.
     */
    private final MethodResult result = new MethodResult() {
        public void success(Object value) { seen.add("ok " + value); }
        public void error(String code, String message, Object details) { seen.add(code + " " + message); }
        public void notImplemented() { }
    };

    private static void run(Object a, Object b, Object c, int kind) {
        new DispatchRunnable(a, b, c, kind).run();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listErrorsWinAndSessionEventsReachTheirListener() {
        ListRequest request = new ListRequest(new ListRequest.Callback() {
            public void onResult(List results) { seen.add(results); }
            public void onError(Throwable error) { seen.add(error.getMessage()); }
        });
        // With kind 0 a non-null error wins: the callback's onError gets "gone" and the list is
        // never passed on; with a null error the list reaches onResult.
        run(new RuntimeException("gone"), request, asList(1), 0);
        run(null, request, asList(2), 0);
        SessionEvent event = new SessionEvent();
        ArrayList<Session> sessions = new ArrayList<>(asList(new Session("a", e -> seen.add("a")),
                new Session("b", e -> seen.add(e == event ? "b" : "?")), new Session("c", null)));
        // With kind 8 only session "b" hears the event; "c" has a null listener and "z" is not in
        // the list, and neither adds anything or throws.
        for (String id : asList("b", "c", "z")) run(sessions, event, id, 8);
        assertEquals(asList("gone", asList(2), "b"), seen);
    }

    @Test
    public void pluginFailuresAreRepliedOnTheMainThreadAndActivityCallsReplyAfterStarting() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityPluginHandler handler = new ActivityPluginHandler(activity) {
            public void handle(MethodCall call, MethodResult reply) {
                if (call.method.equals("load")) throw new IllegalStateException("denied");
                reply.success(call.method);
            }
        };
        // With kind 2 the "list" call is answered at once, but the failure of "load" only shows up
        // after idle(), wrapped under code flutter_contacts_error as "Failed to handle load:
        // denied".
        run(handler, new MethodCall(null, "load"), result, 2);
        run(handler, new MethodCall(null, "list"), result, 2);
        assertEquals(asList("ok list"), seen);
        idle();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // With kind 26 the intent is started on the activity and null is answered right away, with
        // no idling needed.
        run(handler, intent, result, 26);
        assertSame(intent, shadowOf(activity).getNextStartedActivity());
        // With kind 21 the given code and message are answered as an error at once.
        run(result, "bad_args", "no id", 21);
        assertEquals(asList("ok list", "flutter_contacts_error Failed to handle load: denied", "ok null",
                "bad_args no id"), seen);
        // With kind 99 the permissions are requested with the request object's code, 7.
        run(activity, new String[] {"android.permission.CAMERA"}, new PermissionRequest(7), 99);
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void audioReleaseAndRecordingStopAnswerOnTheMainThread() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        AudioSink.releaseExecutor = executor;
        // With two releases pending, the executor stays open after the first round and is shut
        // down after the second, leaving releaseExecutor null.
        AudioSink.pendingReleaseCount = 2;
        for (int round = 0; round < 2; round++) {
            run(new AudioTrack(0, 8000, 4, 2, 1024, 1), new Handler(Looper.getMainLooper()),
                    (AudioListener) () -> seen.add("released"), 1);
            assertEquals(round == 1, executor.isShutdown());
        }
        assertNull(AudioSink.releaseExecutor);
        // With kind 23 both a normal stop and a failing one answer through the main thread: seen
        // stays empty until idle(), then holds "ok null" and the exception's simple class name
        // with its message.
        run(new JavaAudioDeviceModule(), new AudioRecordController(), result, 23);
        run(new JavaAudioDeviceModule() {
            public void requestStopRecording() { throw new IllegalStateException("no recorder"); }
        }, new AudioRecordController(), result, 23);
        assertTrue(seen.isEmpty());
        idle();
        // The two "released" notices are also posted to the main thread, so they come first, ahead
        // of the recording answers.
        assertEquals(asList("released", "released", "ok null", "IllegalStateException no recorder"), seen);
    }

    @Test
    public void messagesGoOutEncodedOrThroughTheConnectedTransport() {
        MessageSender sender = new MessageSender() {
            public void send(ByteBuffer message, SendCallback callback) { seen.add("send " + UTF_8.decode(message)); }
            public void sendWithReply(ByteBuffer message, ReplyCallback callback) { seen.add("ask " + UTF_8.decode(message)); }
        };
        // Kind 6 hands the text, UTF-8 encoded, to send and kind 7 to sendWithReply; "hé" decodes
        // back unchanged.
        new DispatchRunnable(sender, null, new OutgoingMessage("hé"), new SendCallback() { }, 6).run();
        new DispatchRunnable(sender, null, new OutgoingMessage("q"), new ReplyCallback() { }, 7).run();
        OutboundMessage message = new OutboundMessage();
        MessageClient client = new MessageClient(m -> seen.add(m == message ? "carried" : "?"));
        MessageService service = new MessageService(m -> { throw new IllegalStateException("closed"); });
        TaskCompletion sent = new TaskCompletion(), failed = new TaskCompletion();
        // The three-argument form passes the message through the client and completes the task,
        // while the service's exception ends up as the other task's exception.
        new DispatchRunnable(client, message, sent).run();
        new DispatchRunnable(service, message, failed).run();
        assertTrue(sent.completed && sent.exception == null);
        assertEquals("closed", failed.exception.getMessage());
        client.connected = true;
        // With kind 10 a connected client runs the second argument; with kind 13 the service runs
        // the third.
        run(client, (Runnable) () -> seen.add("client"), null, 10);
        run(service, null, (Runnable) () -> seen.add("fallback"), 13);
        assertEquals(asList("send hé", "ask q", "carried", "client", "fallback"), seen);
    }

    @Test
    public void schedulerStoresOnlyEventsItsDecoratingBackendTook() {
        EventScheduler scheduler = new EventScheduler(
                Map.of("cct", new DecoratingBackend(Map.of("net", "wifi")), "plain", new Backend() { }));
        // "missing" has no backend and fails with IllegalArgumentException, "plain" is not a
        // DecoratingBackend and fails with ClassCastException, and only "cct" stores the event.
        for (String name : asList("missing", "plain", "cct")) {
            new DispatchRunnable(scheduler, new TransportTarget(name),
                    error -> seen.add(name + ": " + (error == null ? "stored" : error.getClass().getSimpleName())),
                    new PendingEvent(Map.of("id", "1"))).run();
        }
        assertEquals(asList("missing: IllegalArgumentException", "plain: ClassCastException", "cct: stored"), seen);
        TransportTarget target = scheduler.store.keySet().iterator().next();
        assertEquals("cct 1", target.backendName + " " + scheduler.store.size());
        // The stored event's metadata is the event's own map merged with the backend's, giving
        // {id=1, net=wifi}.
        assertEquals("{id=1, net=wifi}", scheduler.store.get(target).get(0).metadata.toString());
    }

    @Test
    public void tasksCompleteUnlessCancelledAndDeliveriesAlwaysSettle() {
        TaskCompletion skipped = new TaskCompletion(), done = new TaskCompletion(), failed = new TaskCompletion();
        // With kind 22 a set cancel flag skips both the task and its completion; a clear flag runs
        // it and completes, or records the thrown exception.
        run(new AtomicBoolean(true), skipped, (BlockingTask) () -> seen.add("-"), 22);
        run(new AtomicBoolean(false), done, (BlockingTask) () -> seen.add("ran"), 22);
        run(new AtomicBoolean(false), failed, (BlockingTask) () -> { throw new java.io.IOException("disk"); }, 22);
        assertFalse(skipped.completed);
        assertTrue(done.completed && done.exception == null);
        assertEquals("disk", failed.exception.getMessage());
        FirebaseMessagingService service = new FirebaseMessagingService() {
            public void onMessageReceived(RemoteMessage message) { throw new IllegalStateException((String) message.getData().get("k")); }
        };
        TaskSource source = new TaskSource();
        // With kind 17 the service's exception reaches the caller, yet the TaskSource is still
        // completed.
        IllegalStateException thrown = assertThrows(IllegalStateException.class,
                () -> run(service, new Intent().putExtra("k", "v"), source, 17));
        assertEquals("v", thrown.getMessage());
        assertTrue(source.completed);
        // "-" is absent, confirming the cancelled task never ran.
        assertEquals(asList("ran"), seen);
    }

    @Test
    public void mapIsRepliedAsHtmlSafeJsonWithoutNulls() {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("a", 1);
        values.put("b", null);
        values.put("c", "<x>");
        values.put("d", asList(true, null, Map.of("e", "\"")));
        run(result, new JsonChannelHandler(new JsonMapper("", true)), values, 20);
        assertEquals(asList("ok {\"a\":1,\"c\":\"\\u003cx\\u003e\",\"d\":[true,null,{\"e\":\"\\\"\"}]}"), seen);
    }

    @Test
    public void audioSwitchIsMadeAndStartedOnce() {
        AudioSwitchHolder holder = new AudioSwitchHolder(RuntimeEnvironment.getApplication());
        AudioDeviceListener listener = new AudioDeviceListener() { };
        List<String> first = asList("speaker");
        // With kind 19 the first call makes a CommunicationDeviceSwitch and starts it with the
        // listener and the "speaker" list; the second call keeps that same instance and the first
        // list.
        run(holder, listener, new AudioSwitchConfig(first), 19);
        AudioSwitchBase made = holder.audioSwitch;
        run(holder, listener, new AudioSwitchConfig(asList("earpiece")), 19);
        assertTrue(made instanceof CommunicationDeviceSwitch && holder.audioSwitch == made && made.running);
        assertTrue(holder.started && made.listener == listener && made.preferredDevices == first);
    }

    @Test
    public void emojiLoadFailsAndStopsItsExecutorWithoutAFontProvider() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // With kind 16 no font provider is available under Robolectric, so loading fails with that
        // message and the executor is shut down.
        run(new EmojiInitializer(RuntimeEnvironment.getApplication()), new LoaderCallback() {
            public void onLoaded(byte[] font) { seen.add("loaded"); }
            public void onFailed(Throwable error) { seen.add(error.getMessage()); }
        }, executor, 16);
        assertEquals(asList("EmojiCompat font provider not available on this device."), seen);
        assertTrue(executor.isShutdown());
    }

    @Test
    public void queueUpdatesTrackPlayingReadingAndCurrentPeriods() {
        PlayerImpl player = new PlayerImpl();
        List<TimelinePeriod> both = asList(new TimelinePeriod("a"), new TimelinePeriod("b"));
        player.timeline = both;
        // Current period index 1 makes "b" the current period, so the whole timeline list is
        // recorded under b.
        player.currentPeriodIndex = 1;
        AnalyticsCollector collector = new AnalyticsCollector(player);
        PeriodQueueTracker tracker = collector.queueTracker;
        MediaPeriodKey a = new MediaPeriodKey("a"), b = new MediaPeriodKey("b");
        // With kind 25 and b as the third argument, playing is the queue's head a, while reading
        // and current are b.
        run(new QueueListener(collector), new QueueUpdate(new PeriodList(asList(a, b))), b, 25);
        assertEquals(asList(a, b), tracker.queue);
        assertTrue(tracker.playingPeriod == a && tracker.readingPeriod == b && tracker.currentPeriod == b);
        assertSame(both, tracker.timelines.get(b));
        // An empty queue empties the tracked queue but leaves the playing and current periods as
        // they were.
        run(new QueueListener(collector), new QueueUpdate(new PeriodList(emptyList())), null, 25);
        assertTrue(tracker.queue.isEmpty() && tracker.playingPeriod == a && tracker.currentPeriod == b);
    }

    @Test
    public void finishedWorkerLeavesTheProcessorAndListenersHearIt() {
        JobProcessor processor = new JobProcessor();
        processor.listeners.add((key, reschedule) -> seen.add(key.id + " " + reschedule));
        EntryWrapper running = new EntryWrapper(new WorkItem("w1"));
        processor.workers.put("w1", running);
        // With kind 28 a future completed with false tells the listeners "w1 false" and removes
        // the worker, because the map still held this same entry.
        run(processor, new FutureHolder(CompletableFuture.completedFuture(false)), running, 28);
        assertTrue(processor.workers.isEmpty());
        EntryWrapper newer = new EntryWrapper(new WorkItem("w1"));
        processor.workers.put("w1", newer);
        // A failed future is reported as reschedule true, but the map now holds a newer entry for
        // w1, so that entry is left in place.
        run(processor, new FutureHolder(CompletableFuture.failedFuture(new RuntimeException())), running, 28);
        assertSame(newer, processor.getWorker("w1"));
        assertEquals(asList("w1 false", "w1 true"), seen);
    }
}
