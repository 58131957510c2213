/*
 * NotificationHelper's channels and notifications, and the call foreground service's ringing and
 * in-call notifications.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Intent;

import eu.zalnorel.messenger.*;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = app.getSystemService(NotificationManager.class);

    /**
     * Builds the service, runs create and one start command with the given intent, and returns the
     * service so shadowOf can read what it posted in the foreground.
     */
    private CallForegroundService start(Intent intent) {
        return Robolectric.buildService(CallForegroundService.class, intent).create().startCommand(0, 1).get();
    }

    /**
     * Reads the title from the notification's extras; a notification without a title makes this
     * throw NullPointerException.
     */
    private static String title(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void ringingNotificationIsTheCallStyle() {
        // The intent carries no ringing extra, yet the ringing notification is posted, so ringing
        // is the default.
        CallForegroundService service = start(new Intent().putExtra("call_id", "c1").putExtra("caller_name", "Ann"));
        // The foreground notification id is the call id's hashCode.
        assertEquals("c1".hashCode(), shadowOf(service).getLastForegroundNotificationId());
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals("calls_ring", n.getChannelId());
        assertEquals("Ann", title(n));
        assertEquals(Notification.CallStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNotNull(n.fullScreenIntent);
        // Masking with 6 keeps just the insistent and ongoing bits, and both must be set: the
        // sound repeats and the notification cannot be swiped away.
        assertEquals(Notification.FLAG_INSISTENT | Notification.FLAG_ONGOING_EVENT, n.flags & 6);
    }

    @Test
    public void inCallNotificationWithTheMicrophoneType() {
        // The system_ring preference moves the in-call notification onto the calls_system channel.
        app.getSharedPreferences("sidetext_sounds", 0).edit().putBoolean("system_ring", true).commit();
        // Granting microphone permission lets the service report microphone=true in the trail line
        // checked below.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Notification n = shadowOf(start(new Intent().putExtra("call_id", "c2").putExtra("ringing", false))).getLastForegroundNotification();
        assertEquals("calls_system", n.getChannelId());
        // Without a caller_name extra, the title falls back to Unknown caller.
        assertEquals("Unknown caller", title(n));
        // Mask 18 keeps the ongoing and auto-cancel bits: ongoing must be set and auto-cancel
        // clear.
        assertEquals(Notification.FLAG_ONGOING_EVENT, n.flags & 18);
        // Tapping the in-call notification opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // The service writes a log trail into its own preferences file. The test looks for the
        // line that records the ringing and microphone state.
        List trail = AppLogger.readTrail(app.getSharedPreferences("sidetext_call_trail", 0));
        assertTrue(trail.contains("foreground service up, ringing=false microphone=true"));
    }

    @Test
    public void channelChoice() throws Exception {
        // With the system sound, the silent flag picks messages_silent and otherwise
        // messages_system. The next assertion shows messages_system is created on the way.
        assertEquals("messages_silent", NotificationHelper.resolveMessageChannel(app, "system", true));
        assertEquals("messages_system", NotificationHelper.resolveMessageChannel(app, "system", false));
        assertNotNull(nm.getNotificationChannel("messages_system"));
        // A custom sound counts only while both its file and its channel exist.
        assertEquals("messages_sidetext", NotificationHelper.resolveMessageChannel(app, "tone1", false));
        new File(app.getFilesDir(), "sounds/tone1.m4a").createNewFile();
        // The sound file alone is not enough: without the channel, the helper still falls back to
        // messages_sidetext.
        assertEquals("messages_sidetext", NotificationHelper.resolveMessageChannel(app, "tone1", false));
        nm.createNotificationChannel(new NotificationChannel("messages_custom_tone1", "t", 4));
        assertEquals("messages_custom_tone1", NotificationHelper.resolveMessageChannel(app, "tone1", false));
        // Switching the ring sound keeps the importance the user gave the replaced channel.
        nm.createNotificationChannel(new NotificationChannel("calls_system", "c", NotificationManager.IMPORTANCE_LOW));
        // Asking for calls_ring replaces calls_system. The new channel takes over its LOW
        // importance, and the old channel is deleted.
        NotificationHelper.ensureChannel(app, "calls_ring");
        assertEquals(NotificationManager.IMPORTANCE_LOW, nm.getNotificationChannel("calls_ring").getImportance());
        assertNull(nm.getNotificationChannel("calls_system"));
    }

    @Test
    public void mutedConversationNotificationOpensItsConversation() {
        // With grouping turned off, the conversation notification is posted on its own under the
        // conversation id's hashCode.
        app.getSharedPreferences("sidetext_notification_prefs", 0).edit().putBoolean("groups", false).commit();
        // The true argument marks the conversation muted, which routes it to messages_silent.
        NotificationHelper.showConversationNotification(app, "conv1", "sidetext", true);
        Notification n = shadowOf(nm).getNotification("conv1".hashCode());
        assertEquals("messages_silent", n.getChannelId());
        assertNotNull(nm.getNotificationChannel("messages_silent"));
        // The tap intent carries the conversation id so the activity can open that conversation.
        assertEquals("conv1", shadowOf(n.contentIntent).getSavedIntent().getStringExtra("conversation_id"));
    }
}
