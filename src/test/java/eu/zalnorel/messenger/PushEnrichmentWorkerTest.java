/*
 * Runs PushEnrichmentWorker synchronously on input built from key/value pairs and reads back the
 * notification it posts under a key: the conversation id for messages and lotteries, "reaction-"
 * plus the message id for reactions, and "fediverse-follower" for followers. Each test gets a
 * fresh ChatServer from PushTestSupport and signs ann in with ANN_SECRET first, and tearDown
 * closes that server. Signing in again with another secret, clearing the token preferences or
 * closing the server switches the worker onto its fallback texts.
 */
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.PushTestSupport;
import unnamed.SharedSodiumRunner;

@RunWith(SharedSodiumRunner.class)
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

    // Runs the worker on a push's input.
    private void run(Object... input) {
        // Input alternates key and value, so an odd count throws at input[i + 1]. Keys must be
        // Strings, while values keep their type, for example Boolean true for "reaction".
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < input.length; i += 2) {
            values.put((String) input[i], input[i + 1]);
        }
        // doWork runs on the test thread and its Result is ignored, so the notification is already
        // posted when run returns and each assertion can read it at once.
        new PushEnrichmentWorker(context, new WorkerParameters(new Data(values))).doWork();
    }

    private void message(String conversationId, String messageId) {
        run("conversation_id", conversationId, "message_id", messageId);
    }

    private String title(String key) {
        return PushTestSupport.shown(context, key, Notification.EXTRA_TITLE);
    }

    private String text(String key) {
        return PushTestSupport.shown(context, key, Notification.EXTRA_TEXT);
    }

    @Test
    public void messagePathTitlesTheTextAndPutsTheSenderLineOnPreviews() {
        message("c-direct", "m-text");
        assertEquals("Bob", title("c-direct"));
        assertEquals("hello", text("c-direct"));
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The notification id is the key's hashCode, so "c-direct".hashCode() finds the same
        // notification that title and text read.
        assertNotNull(shadowOf(manager).getNotification("c-direct".hashCode()).getLargeIcon());

        // For c-ann the title is the conversation name and the sender moves into the text as "Bob:
        // Video".
        message("c-ann", "m-video");
        assertEquals("Trail News", title("c-ann"));
        assertEquals("Bob: Video", text("c-ann"));
    }

    @Test
    public void decryptsDirectAndGroupMessagesAndAWrongKeyKeepsTheEncryptedPreview() throws Exception {
        // The same c-direct key is reused, so each message replaces the earlier notification
        // before it is read.
        message("c-direct", "m-enc");
        assertEquals("see you at noon", text("c-direct"));
        message("c-group", "m-genc");
        assertEquals("cat", title("c-group"));
        assertEquals("Photo", text("c-group"));
        assertEquals("Hikers", PushTestSupport.shown(context, "c-group", Notification.EXTRA_SUB_TEXT));

        // Signing in with CAT_SECRET replaces ann's key, so neither the direct nor the group
        // ciphertext opens and both keep the "Encrypted message" text.
        PushTestSupport.signIn(context, "tok-ann", "ann", PushTestSupport.CAT_SECRET);
        message("c-direct", "m-enc");
        assertEquals("Encrypted message", text("c-direct"));
        message("c-group", "m-genc");
        assertEquals("Encrypted message", text("c-group"));
    }

    @Test
    public void reactionPathNamesThePlainAndTheSealedReactor() {
        run("conversation_id", "c-direct", "message_id", "m-photo", "reaction", true);
        assertEquals("Bob", title("reaction-m-photo"));
        assertEquals("Bob reacted 👍 to your photo", text("reaction-m-photo"));

        // No plain reactions: the newest sealed annotation by someone else, opened with the group key.
        run("conversation_id", "c-group", "message_id", "m-poll", "reaction", true);
        assertEquals("Hikers", title("reaction-m-poll"));
        assertEquals("Bob reacted 🎉 to your poll", text("reaction-m-poll"));
    }

    @Test
    public void lotteryAndFollowerPathsNameWhoSpunAndTheNewestFollower() {
        run("conversation_id", "c-group", "message_id", "m-lot", "lottery", true);
        assertEquals("Hikers", title("c-group"));
        assertEquals("cat spun the lottery", text("c-group"));

        // A follower push carries no conversation or message id, only the flag.
        run("follower", true);
        assertEquals("eve@y.example started following you", title("fediverse-follower"));
    }

    @Test
    public void plainNotificationStaysWithoutATokenOrAServer() throws Exception {
        // Clearing the token preferences leaves the worker with no token. The message keeps the
        // plain "New message" title, and the reaction path posts nothing at all.
        context.getSharedPreferences("sidetext_push_token", 0).edit().clear().commit();
        message("c-direct", "m-text");
        assertEquals("New message", title("c-direct"));
        run("conversation_id", "c-direct", "message_id", "m-photo", "reaction", true);
        assertNull(title("reaction-m-photo"));

        PushTestSupport.signIn(context, "tok-ann", "ann", PushTestSupport.ANN_SECRET);
        // The token is back but the server is closed, so each fetch fails: the lottery falls back
        // to "New message in a group" and c-ann to "New message".
        server.close();
        run("conversation_id", "c-group", "message_id", "m-lot", "lottery", true);
        assertEquals("New message in a group", title("c-group"));
        message("c-ann", "m-video");
        assertEquals("New message", title("c-ann"));
    }
}
