/*
 * Static helpers that read chat payloads from org.json objects. They map raw message types to
 * display categories, build a ConversationInfo for each conversation kind, and pick the newest
 * follower or reaction from an array. A missing nested object or required field makes a helper
 * return null or skip that array entry.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ChatJsonParser {

    /**
     * image is the only type renamed (to photo). Any unknown type, including the empty string,
     * becomes message, and a null raw throws a NullPointerException from the string switch.
     */
    public static String normalizeType(String raw) {
        switch (raw) {
            case "video":    return "video";
            case "location": return "location";
            case "file":     return "file";
            case "poll":     return "poll";
            case "audio":    return "audio";
            case "image":    return "photo";
            default:         return "message";
        }
    }

    public static ConversationInfo conversationFromJson(JSONObject convJson) {
        String type = convJson.optString("type");
        if (type == null) return null;
        // Only direct, announcement and group are recognised, and any other type gives null. The
        // two booleans are true, true for announcements, true, false for groups and false, false
        // for direct chats.
        switch (type) {
            case "direct": {
                JSONObject other = convJson.optJSONObject("other");
                if (other == null) return null;
                // A direct chat needs an other object and takes its name from that participant
                // through displayName, which may be empty.
                String name = displayName(other);
                String avatarMediaId = JsonFields.stringOrNull(other, "avatar_media_id");
                return new ConversationInfo("direct", name, null, false, false, avatarMediaId);
            }
            case "announcement": {
                String channelName = JsonFields.stringOrNull(convJson, "community_name");
                return new ConversationInfo("announcement", channelName, null, true, true, null);
            }
            case "group": {
                String groupName = JsonFields.stringOrNull(convJson, "name");
                String avatarMediaId = JsonFields.stringOrNull(convJson, "avatar_media_id");
                return new ConversationInfo("group", null, groupName, true, false, avatarMediaId);
            }
            default:
                return null;
        }
    }

    public static String latestFollowerName(JSONObject data) {
        JSONArray followers = data.optJSONArray("followers");
        if (followers == null) return null;
        int len = followers.length();
        String bestSince = null;
        JSONObject bestFollower = null;
        for (int i = 0; i < len; i++) {
            JSONObject follower = followers.optJSONObject(i);
            if (follower == null) continue;
            String since = follower.optString("since", "");
            // since values are compared as strings. The strict greater-than keeps the first of
            // equal values, and a missing since reads as the empty string, so it wins only when no
            // larger value appears.
            if (bestSince == null || since.compareTo(bestSince) > 0) {
                bestSince = since;
                bestFollower = follower;
            }
        }
        if (bestFollower == null) return null;
        // Prefer the trimmed display_name; fall back to handle.
        String raw = bestFollower.optString("display_name", "");
        String candidate = TextNormalizer.trim(raw).toString();
        if (candidate.length() > 0) return candidate;
        // The handle is used as stored, untrimmed, and null is returned when it is empty as well.
        String handle = bestFollower.optString("handle", "");
        if (handle.length() > 0) return handle;
        return null;
    }

    // Returns the most recent reaction by a user other than excludeUserId.
    public static ReactionInfo latestReactionUser(JSONArray reactions, String excludeUserId) {
        ReactionInfo latest = null;
        String latestAt = null;
        int total = reactions.length();
        for (int ri = 0; ri < total; ri++) {
            JSONObject reaction = reactions.optJSONObject(ri);
            if (reaction == null) continue;
            JSONObject user = reaction.optJSONObject("user");
            if (user == null) continue;
            String userId = JsonFields.stringOrNull(user, "id");
            // Entries without a user, id, emoji or created_at are skipped. A null excludeUserId
            // excludes no one, because equals(null) is false.
            if (userId == null || userId.equals(excludeUserId)) continue;
            String emoji = JsonFields.stringOrNull(reaction, "emoji");
            if (emoji == null) continue;
            String createdAt = JsonFields.stringOrNull(reaction, "created_at");
            if (createdAt == null) continue;
            // created_at values are compared as strings. With <=, a later entry with an equal
            // value replaces the earlier one, unlike the tie rule in latestFollowerName.
            if (latestAt == null || latestAt.compareTo(createdAt) <= 0) {
                latestAt = createdAt;
                latest = new ReactionInfo(userId, displayName(user), emoji);
            }
        }
        return latest;
    }

    public static String displayName(JSONObject user) {
        String displayName = user.optString("first_name", "");
        // Uses username when first_name is missing or empty, and returns the empty string when
        // both are missing.
        if (displayName.length() == 0) displayName = user.optString("username", "");
        return displayName;
    }
}
