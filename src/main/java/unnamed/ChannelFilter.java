/*
 * The notification channel ids and how a sound choice maps to a message channel: no choice is
 * "messages", "system" the system-sound channel, "sidetext" the app's own sound, and any other
 * name a custom channel "messages_custom_<name>" that plays files/sounds/<name>.m4a.
 */
package unnamed;

import java.util.Set;

public final class ChannelFilter {

    public static final String CUSTOM_PREFIX = "messages_custom_";

    // The app's fixed channels.
    public static final Set CHANNELS = Set.of("messages_silent", "messages_sidetext", "messages_system",
            "calls_ring", "calls_system");

    private ChannelFilter() {
    }

    public static String channelFor(String sound) {
        if (sound == null || sound.isEmpty()) {
            return "messages";
        }
        switch (sound) {
            case "system":
                return "messages_system";
            case "sidetext":
                return "messages_sidetext";
            default:
                return CUSTOM_PREFIX + sound;
        }
    }

    // The sound name of a custom channel, or null for any other channel.
    public static String soundNameFor(String channelId) {
        return channelId.startsWith(CUSTOM_PREFIX) ? channelId.substring(CUSTOM_PREFIX.length()) : null;
    }
}
