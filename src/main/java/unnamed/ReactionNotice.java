/*
 * What an enriched reaction notification shows: the conversation title, the reacted message's
 * type, the reactor's name (if known) and the emoji (otherName).
 */
package unnamed;

public final class ReactionNotice {
    public final String title;
    public final String type;
    public final String reactorName;
    public final String otherName;

    public ReactionNotice(String title, String type, String reactorName, String otherName) {
        this.title = title;
        this.type = type;
        this.reactorName = reactorName;
        this.otherName = otherName;
    }
}
