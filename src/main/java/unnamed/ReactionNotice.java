/*
 * What an enriched reaction notification shows: the conversation title, the reacted message's
 * type, the reactor's name (if known) and the emoji.
 */
package unnamed;

public final class ReactionNotice {
    public final String title;
    public final String type;
    public final String reactorName;
    public final String emoji;

    public ReactionNotice(String title, String type, String reactorName, String emoji) {
        this.title = title;
        this.type = type;
        this.reactorName = reactorName;
        this.emoji = emoji;
    }
}
