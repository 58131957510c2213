/*
 * Feeds push data into a SidetextMessagingService built by Robolectric through handleIntent and
 * checks what follows: notifications, background enrichment, and for call pushes the ring screen,
 * the foreground service, CallManager's state and a ringing acknowledgement to the server. setUp
 * clears CallManager's static call state, marks the process as background, starts a fresh
 * ChatServer and signs ann in, and tearDown closes the server. Invite and channel notifications
 * appear during handleIntent, so those tests assert at once. Message-type pushes finish on
 * background work, so those tests poll with await until the expected text shows up.
 */
package eu.zalnorel.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Process;

import example.chat.ChatServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationManager;

import unnamed.CallManager;
import unnamed.PushTestSupport;
import unnamed.SharedSodiumRunner;

@RunWith(SharedSodiumRunner.class)
public class SidetextMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);
    private SidetextMessagingService service;
    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        // CallManager keeps its call state in static fields, so it is cleared here; otherwise a
        // call left from an earlier test would make the next call push look like a repeat.
        CallManager.activeCall = null;
        CallManager.engineAttached = false;
        CallManager.pendingEvents.clear();
        service = Robolectric.buildService(SidetextMessagingService.class).create().get();
        inForeground(false);
        server = PushTestSupport.server();
        PushTestSupport.signIn(app, "tok-ann", "ann", PushTestSupport.ANN_SECRET);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Only this process is listed, with importance 100 (foreground) or 400. The invite test shows
     * that nothing is posted while it reports 100.
     */
    private void inForeground(boolean foreground) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.pid = Process.myPid();
        info.importance = foreground ? 100 : 400;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(info));
    }

    // Delivers a push with these data pairs through the FCM service's delivery intent.
    private void push(String... data) {
        // Every value is put as a String extra, including flags such as "ended" = "true". An odd
        // number of arguments throws at data[i + 1].
        Intent intent = new Intent();
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        service.handleIntent(intent);
    }

    private String shown(String key, String extra) {
        return PushTestSupport.shown(app, key, extra);
    }

    // Waits up to 5 s for the background work (enrichment, acknowledgement) to get done.
    private static void await(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 25 ms make the 5 s ceiling. It returns silently on timeout, so the
        // assertion that follows reports the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
    }

    private void awaitShown(String key, String extra, String expected) throws InterruptedException {
        // The check is repeated after waiting so a timeout fails with the expected text next to
        // the text actually shown.
        await(() -> expected.equals(shown(key, extra)));
        assertEquals(expected, shown(key, extra));
    }

    @Test
    public void invitesAndChannelPostsNotifyOnlyWhileInTheBackground() {
        // Each kind has its own key: "invite-requests", "invite-granted" and "channel-" plus
        // channel_id, which gives "channel-42" here.
        push("body_loc_key", "notification_invite_request");
        assertEquals(app.getString(R.string.notification_invite_request), shown("invite-requests", Notification.EXTRA_TEXT));
        push("body_loc_key", "notification_invite_granted");
        assertEquals(app.getString(R.string.notification_invite_granted), shown("invite-granted", Notification.EXTRA_TEXT));
        push("body_loc_key", "notification_channel_post", "channel_id", "42");
        assertEquals(app.getString(R.string.notification_channel_post), shown("channel-42", Notification.EXTRA_TEXT));

        // Everything is cancelled first so the assertNull below can't pick up the invite posted
        // while in the background.
        manager.cancelAll();
        inForeground(true);
        push("body_loc_key", "notification_invite_request");
        assertNull(shown("invite-requests", Notification.EXTRA_TEXT));
    }

    @Test
    public void messagePushesShowThePlainNotificationAndEnqueueTheirEnrichment() throws Exception {
        push("conversation_id", "c-direct", "message_id", "m-text");
        awaitShown("c-direct", Notification.EXTRA_TEXT, "hello");
        // body_loc_key picks the path: the new-reaction key leads to the reaction notification
        // keyed by message id, and the lottery and follower keys lead to their own texts.
        push("body_loc_key", "notification_new_reaction", "conversation_id", "c-direct", "message_id", "m-photo");
        awaitShown("reaction-m-photo", Notification.EXTRA_TEXT, "Bob reacted 👍 to your photo");
        push("body_loc_key", "notification_lottery_result", "conversation_id", "c-group", "message_id", "m-lot");
        awaitShown("c-group", Notification.EXTRA_TEXT, "cat spun the lottery");
        push("body_loc_key", "notification_fediverse_follower");
        awaitShown("fediverse-follower", Notification.EXTRA_TITLE, "eve@y.example started following you");
    }

    // The device grants the full-screen intent that the ring screen needs.
    @Implements(NotificationManager.class)
    public static class FullScreenGranted extends ShadowNotificationManager {
        @Implementation
        protected boolean canUseFullScreenIntent() {
            return true;
        }
    }

    @Test
    @Config(shadows = FullScreenGranted.class)
    public void callPushRingsAcknowledgesIgnoresARepeatAndEnds() throws Exception {
        // The call code reads base_url from these preferences, so requests go to the test server;
        // the trailing slash is part of the stored URL.
        app.getSharedPreferences("sidetext_call_device", 0).edit().putString("base_url", server.baseUrl() + "/").commit();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // The server's request log goes to standard output, which is captured here. The finally
        // block restores the real stream even if await throws.
        System.setOut(new PrintStream(printed, true));
        try {
            push("call_id", "k1", "caller_name", "Ann", "device_id", "d1", "conversation_id", "c-direct");
            // Polling for the ringing request lets the acknowledgement, made off the test thread,
            // land before the assertions.
            await(() -> printed.toString().contains("POST /v1/calls/k1/ringing"));
        } finally {
            System.setOut(stdout);
        }
        // Passing the printed output as the message shows the whole log when the exact request
        // line is missing.
        assertTrue(printed.toString(), printed.toString().contains("POST /v1/calls/k1/ringing by ann: {\"device_id\":\"d1\"}"));
        assertEquals("k1", CallManager.activeCall.callId);
        // The call notification id is the call id's hashCode.
        assertNotNull(shadowOf(manager).getNotification("k1".hashCode()));
        assertEquals(CallActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(CallForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The first pending event is the incoming event, and it carries the push's
        // conversation_id.
        Map incoming = (Map) CallManager.pendingEvents.get(0);
        assertEquals("incoming", incoming.get("event"));
        assertEquals("c-direct", incoming.get("conversation_id"));

        // A second push for the same call id starts no activity and adds no event, so the list
        // still holds one entry.
        push("call_id", "k1", "caller_name", "Ann");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(1, CallManager.pendingEvents.size());

        // An "ended" push for the active call clears activeCall and cancels its notification.
        push("call_id", "k1", "ended", "true");
        assertNull(CallManager.activeCall);
        assertNull(shadowOf(manager).getNotification("k1".hashCode()));
    }
}
