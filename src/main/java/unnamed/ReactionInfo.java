/*
 * The newest reaction by someone else: the reactor's id and display name, and the emoji.
 */
package unnamed;

public final class ReactionInfo {
    public final String userId;
    public final String reactorName;
    public final String emoji;

    public ReactionInfo(String userId, String reactorName, String emoji) {
        this.userId = userId;
        this.reactorName = reactorName;
        this.emoji = emoji;
    }
}
