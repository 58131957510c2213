/*
 * The call flow: ring screen, notification actions, ring timeout, remote end, the decline with and
 * without an engine, and DispatchRunnable's kinds 4, 5 and 24.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.zalnorel.messenger.*;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CallFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * CallManager's state is static, so each test starts without an active call, engine, channel
     * or pending events.
     */
    @Before
    public void reset() {
        CallManager.activeCall = null;
        CallManager.engineAttached = false;
        CallManager.channel = null;
        CallManager.pendingEvents.clear();
    }

    private static CallInfo ringing(String id) {
        // Sets the active call to a new CallInfo with device id "dev1", which later appears in the
        // answer event, and returns it so tests can change it.
        return CallManager.activeCall = new CallInfo(id, "conv", "Ann", "dev1", false);
    }

    private CallActivity ringScreen(String id, String name) {
        return Robolectric.buildActivity(CallActivity.class, CallActivityIntents.newIntent(app, id, name)).create().get();
    }

    // Child 0 is the title; child 2 the row of the decline (0) and accept (1) buttons.
    private static android.view.View view(CallActivity screen, int child, int button) {
        // The root is the first child of the content view; a negative button index returns the
        // child itself.
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return button < 0 ? root.getChildAt(child) : ((ViewGroup) root.getChildAt(child)).getChildAt(button);
    }

    private static void idle() {
        // Runs work posted to the main looper; decline and notification actions take effect only
        // after it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ringScreenAccepts() {
        ringing("c1");
        CallActivity screen = ringScreen("c1", "");
        // An empty caller name is shown as "Unknown caller".
        assertEquals("Unknown caller", ((TextView) view(screen, 0, -1)).getText().toString());
        view(screen, 2, 1).performClick();
        assertTrue(CallManager.activeCall.answered);
        assertEquals(Map.of("event", "answer", "call_id", "c1", "device_id", "dev1"), CallManager.pendingEvents.get(0));
        // Answering restarts the service with ringing false, then opens MainActivity and finishes
        // the ring screen.
        assertFalse(shadowOf(app).getNextStartedService().getBooleanExtra("ringing", true));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void ringScreenDeclinesAndDismisses() {
        ringing("c2");
        CallActivity screen = ringScreen("c2", "Ann");
        // CallActivity.current points at the ring screen being shown.
        assertSame(screen, CallActivity.current);
        view(screen, 2, 0).performClick();
        idle();
        assertNull(CallManager.activeCall);
        assertTrue(screen.isFinishing());

        ActivityController<CallActivity> other = Robolectric.buildActivity(CallActivity.class, CallActivityIntents.newIntent(app, "c3", null));
        // A new intent with dismiss set finishes the screen even for another call id with no name.
        assertTrue(other.create().newIntent(new Intent().putExtra("dismiss", true)).get().isFinishing());
    }

    @Test
    public void notificationActionsAnswerAndDecline() throws Exception {
        ringing("c4");
        // Sending the action PendingIntent has effect only after the looper runs; answer sets
        // answered, and decline clears the call.
        NotificationHelper.createCallActionIntent(app, "c4", "eu.zalnorel.messenger.CALL_ANSWER").send();
        idle();
        assertTrue(CallManager.activeCall.answered);
        NotificationHelper.createCallActionIntent(app, "c4", "eu.zalnorel.messenger.CALL_DECLINE").send();
        idle();
        assertNull(CallManager.activeCall);
    }

    @Test
    public void timeoutEndsOnlyAStillRingingCall() {
        ringing("c5");
        // The task is posted with a 60000 ms delay: after 59 s the call still rings, and the last
        // second reaches 60 s and ends it.
        CallManager.mainHandler.postDelayed(CallManager.timeoutTask = new TimeoutTask(15, "c5", app), 60000L);
        shadowOf(Looper.getMainLooper()).idleFor(59, TimeUnit.SECONDS);
        assertNotNull(CallManager.activeCall);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertNull(CallManager.activeCall);
        ringing("c6").answered = true;
        // An answered call survives the timeout even when the task runs directly.
        new TimeoutTask(15, "c6", app).run();
        assertNotNull(CallManager.activeCall);
    }

    @Test
    public void endRemotelyCleansUp() {
        ringing("c7");
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The notification uses the call id's hashCode, as the messaging service does, so ending
        // remotely can cancel it.
        nm.notify("c7".hashCode(), new Notification());
        CallActivity screen = ringScreen("c7", "Ann");
        CallManager.endRemotely(app, "c7", "hung up");
        idle();
        assertNull(CallManager.activeCall);
        // After a remote end no notification is left, the service is stopped, the screen finishes
        // and current is cleared.
        assertEquals(0, shadowOf(nm).size());
        assertNotNull(shadowOf(app).getNextStoppedService());
        assertTrue(screen.isFinishing());
        assertNull(CallActivity.current);
    }

    @Test
    public void declineGoesOutFromNativeOnlyWithoutAnEngine() throws Exception {
        PushTestSupport.signIn(app, "tok1", "ann", PushTestSupport.ANN_SECRET);
        try (CallTestSupport.Server server = new CallTestSupport.Server()) {
            app.getSharedPreferences("sidetext_call_device", 0).edit().putString("base_url", server.base() + "/").commit();
            ringing("c8");
            // With no engine attached the decline is posted here, with ann's token as Bearer and
            // an empty JSON body; requests are logged as method and path, auth and body joined by
            // '|'.
            CallManager.endLocally(app, "c8", "declined");
            assertEquals("POST /v1/calls/c8/decline|Bearer tok1|{}", server.requests.poll(5, TimeUnit.SECONDS));
            assertNull(CallManager.activeCall);

            MainActivity engine = Robolectric.buildActivity(MainActivity.class).create().get();
            List<MethodCall> dart = CallTestSupport.dartEnd(engine.messenger, "sidetext/events");
            // With an engine attached the end goes to Dart as onCallEvent on "sidetext/events",
            // and no HTTP request arrives within 300 ms.
            CallManager.engineAttached = true;
            ringing("c9");
            CallManager.endLocally(app, "c9", "declined");
            idle();
            assertEquals("onCallEvent", dart.get(0).method);
            assertEquals(Map.of("call_id", "c9", "answered", false, "event", "end"), dart.get(0).arguments);
            assertNull(server.requests.poll(300, TimeUnit.MILLISECONDS));
        }
    }

    @Test
    public void ringAcknowledgementPost() throws Exception {
        try (CallTestSupport.Server server = new CallTestSupport.Server()) {
            // Kind 5 posts the ring acknowledgement to the given URL, with the device id in the
            // body and the token as Bearer.
            new DispatchRunnable(new URL(server.base() + "/v1/calls/c1/ringing"), "abc", "tok", 5).run();
            assertEquals("POST /v1/calls/c1/ringing|Bearer tok|{\"device_id\":\"abc\"}", server.requests.poll());
        }
    }

    @Test
    public void clipboardImageBytes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        Uri uri = Uri.parse("content://clip/1");
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        CallTestSupport.Result result = new CallTestSupport.Result();
        // Kind 24 reads the content URI's bytes and hands them to the result once the main looper
        // runs.
        new DispatchRunnable(activity, uri, result, 24).run();
        idle();
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) result.value);
    }
}
