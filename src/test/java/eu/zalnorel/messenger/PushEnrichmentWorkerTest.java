package eu.zalnorel.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import example.chat.ChatServer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PushTestSupport;

@RunWith(RobolectricTestRunner.class)
public class PushEnrichmentWorkerTest {
    private Context context;
    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = PushTestSupport.server();
        PushTestSupport.signIn(context, "tok-ann", "ann", PushTestSupport.ANN_SECRET);
    }

    @After
    public void tearDown() {
        server.close();
    }

    // Runs the worker on a push's input and gives the notification posted under key.
    private Notification run(String key, Object... input) {
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < input.length; i += 2) {
            values.put((String) input[i], input[i + 1]);
        }
        new PushEnrichmentWorker(context, new WorkerParameters(UUID.randomUUID(), new Data(values))).doWork();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        return shadowOf(manager).getNotification(key.hashCode());
    }

    private static String text(Notification notification, String extra) {
        CharSequence value = notification.extras.getCharSequence(extra);
        return value != null ? value.toString() : null;
    }

    private Notification message(String conversationId, String messageId) {
        return run(conversationId, "conversation_id", conversationId, "message_id", messageId);
    }

    @Test
    public void messagePathTitlesTheTextAndPutsTheSenderLineOnPreviews() {
        Notification direct = message("c-direct", "m-text");
        assertEquals("Bob", text(direct, Notification.EXTRA_TITLE));
        assertEquals("hello", text(direct, Notification.EXTRA_TEXT));
        assertNotNull(direct.getLargeIcon());

        Notification announcement = message("c-ann", "m-video");
        assertEquals("Trail News", text(announcement, Notification.EXTRA_TITLE));
        assertEquals("Bob: Video", text(announcement, Notification.EXTRA_TEXT));
    }

    @Test
    public void decryptsDirectAndGroupMessagesAndAWrongKeyKeepsTheEncryptedPreview() throws Exception {
        assertEquals("see you at noon", text(message("c-direct", "m-enc"), Notification.EXTRA_TEXT));

        Notification group = message("c-group", "m-genc");
        assertEquals("cat", text(group, Notification.EXTRA_TITLE));
        assertEquals("Photo", text(group, Notification.EXTRA_TEXT));
        assertEquals("Hikers", text(group, Notification.EXTRA_SUB_TEXT));

        PushTestSupport.signIn(context, "tok-ann", "ann", PushTestSupport.CAT_SECRET);
        assertEquals("Encrypted message", text(message("c-direct", "m-enc"), Notification.EXTRA_TEXT));
        assertEquals("Encrypted message", text(message("c-group", "m-genc"), Notification.EXTRA_TEXT));
    }

    @Test
    public void reactionPathNamesThePlainAndTheSealedReactor() {
        Notification plain = run("reaction-m-photo", "conversation_id", "c-direct", "message_id", "m-photo", "reaction", true);
        assertEquals("Bob", text(plain, Notification.EXTRA_TITLE));
        assertEquals("Bob reacted 👍 to your photo", text(plain, Notification.EXTRA_TEXT));

        // No plain reactions: the newest sealed annotation by someone else, opened with the group key.
        Notification sealed = run("reaction-m-poll", "conversation_id", "c-group", "message_id", "m-poll", "reaction", true);
        assertEquals("Hikers", text(sealed, Notification.EXTRA_TITLE));
        assertEquals("Bob reacted 🎉 to your poll", text(sealed, Notification.EXTRA_TEXT));
    }

    @Test
    public void lotteryAndFollowerPathsNameWhoSpunAndTheNewestFollower() {
        Notification lottery = run("c-group", "conversation_id", "c-group", "message_id", "m-lot", "lottery", true);
        assertEquals("Hikers", text(lottery, Notification.EXTRA_TITLE));
        assertEquals("cat spun the lottery", text(lottery, Notification.EXTRA_TEXT));

        Notification follower = run("fediverse-follower", "follower", true);
        assertEquals("eve@y.example started following you", text(follower, Notification.EXTRA_TITLE));
    }

    @Test
    public void plainNotificationStaysWithoutATokenOrAServer() throws Exception {
        context.getSharedPreferences("sidetext_push_token", 0).edit().clear().commit();
        assertEquals("New message", text(message("c-direct", "m-text"), Notification.EXTRA_TITLE));
        assertNull(run("reaction-m-photo", "conversation_id", "c-direct", "message_id", "m-photo", "reaction", true));

        PushTestSupport.signIn(context, "tok-ann", "ann", PushTestSupport.ANN_SECRET);
        server.close();
        assertEquals("New message in a group", text(run("c-group", "conversation_id", "c-group", "message_id", "m-lot", "lottery", true), Notification.EXTRA_TITLE));
        assertEquals("New message", text(message("c-ann", "m-video"), Notification.EXTRA_TITLE));
    }
}
