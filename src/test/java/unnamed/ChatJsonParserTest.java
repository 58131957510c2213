/*
 * Unit tests of ChatJsonParser's static helpers on literal org.json input, run without
 * Robolectric. They cover how a message type is renamed, how a ConversationInfo is built for each
 * conversation type, how the newest follower name is picked and how the newest reaction by someone
 * other than the viewer is picked. Each test also checks the null results for unknown types and
 * missing data.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class ChatJsonParserTest {
    @Test
    public void normalizeTypeRenamesImageAndDefaultsToMessage() {
        assertEquals("photo", ChatJsonParser.normalizeType("image"));
        assertEquals("poll", ChatJsonParser.normalizeType("poll"));
        // A type that is not handled falls back to "message", as "sticker" shows.
        assertEquals("message", ChatJsonParser.normalizeType("sticker"));
    }

    @Test
    public void conversationFromJsonReadsEachKind() throws Exception {
        ConversationInfo direct = ChatJsonParser.conversationFromJson(new JSONObject(
                "{\"type\":\"direct\",\"other\":{\"username\":\"ann\",\"avatar_media_id\":\"m1\"}}"));
        assertEquals("ann", direct.title);
        assertEquals("m1", direct.mediaId);
        assertFalse(direct.needsSender);

        // A group puts its name in subtitle, reads a JSON null avatar as a null mediaId, and needs
        // a sender without showing one.
        ConversationInfo group = ChatJsonParser.conversationFromJson(new JSONObject(
                "{\"type\":\"group\",\"name\":\"Friends\",\"avatar_media_id\":null}"));
        assertEquals("Friends", group.subtitle);
        assertNull(group.mediaId);
        assertTrue(group.needsSender);
        assertFalse(group.showSender);

        // An announcement takes its title from community_name and shows the sender.
        ConversationInfo announcement = ChatJsonParser.conversationFromJson(new JSONObject(
                "{\"type\":\"announcement\",\"community_name\":\"News\"}"));
        assertEquals("News", announcement.title);
        assertTrue(announcement.showSender);

        // Null comes back for an unknown type and for a direct conversation that has no "other"
        // object.
        assertNull(ChatJsonParser.conversationFromJson(new JSONObject("{\"type\":\"secret\"}")));
        assertNull(ChatJsonParser.conversationFromJson(new JSONObject("{\"type\":\"direct\"}")));
    }

    @Test
    public void latestFollowerNamePrefersNewestTrimmedNameThenHandle() throws Exception {
        // The entry with the later since value wins, and its display name is trimmed, so "  Bea "
        // gives "Bea".
        assertEquals("Bea", ChatJsonParser.latestFollowerName(new JSONObject("{\"followers\":["
                + "{\"since\":\"2024-01-01\",\"display_name\":\"Al\"},"
                + "{\"since\":\"2024-03-01\",\"display_name\":\"  Bea \"}]}")));
        // A display name that is blank after trimming falls back to the handle.
        assertEquals("@cy", ChatJsonParser.latestFollowerName(new JSONObject(
                "{\"followers\":[{\"since\":\"1\",\"display_name\":\" \",\"handle\":\"@cy\"}]}")));
        assertNull(ChatJsonParser.latestFollowerName(new JSONObject("{}")));
    }

    @Test
    public void latestReactionUserSkipsOwnAndIncompleteEntries() throws Exception {
        // The 2024-09-01 entry is the viewer's own and the 2024-08-01 one has no emoji and no
        // name, so the newest remaining entry is u3 from 2024-02-01, named by its username because
        // it has no first_name.
        JSONArray reactions = new JSONArray("["
                + "{\"user\":{\"id\":\"u1\",\"first_name\":\"Ann\"},\"emoji\":\"+1\",\"created_at\":\"2024-01-01\"},"
                + "{\"user\":{\"id\":\"me\",\"first_name\":\"Me\"},\"emoji\":\"x\",\"created_at\":\"2024-09-01\"},"
                + "{\"user\":{\"id\":\"u2\"},\"created_at\":\"2024-08-01\"},"
                + "{\"user\":{\"id\":\"u3\",\"username\":\"bo\"},\"emoji\":\"<3\",\"created_at\":\"2024-02-01\"}]");
        ReactionInfo latest = ChatJsonParser.latestReactionUser(reactions, "me");
        assertEquals("u3", latest.userId);
        assertEquals("bo", latest.reactorName);
        assertEquals("<3", latest.emoji);
        // An entry with no user object gives null.
        assertNull(ChatJsonParser.latestReactionUser(new JSONArray("[{\"emoji\":\"x\"}]"), "me"));
    }
}
