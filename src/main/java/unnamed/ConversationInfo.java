/*
 * What a notification needs of a conversation: its type, its title (the other participant of a
 * direct chat, the community of an announcement), the subtitle (a group's name), whether the
 * sender must be looked up and shown, and the avatar media id.
 */
package unnamed;

public final class ConversationInfo {
    public final String type;
    public final String title;
    public final String subtitle;
    public final boolean needsSender;
    public final boolean showSender;
    public final String mediaId;

    public ConversationInfo(String type, String title, String subtitle, boolean needsSender, boolean showSender, String mediaId) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.needsSender = needsSender;
        this.showSender = showSender;
        this.mediaId = mediaId;
    }
}
