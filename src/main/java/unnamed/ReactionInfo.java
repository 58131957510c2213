/*
 * The newest reaction by someone else: the reactor's id and display name, and the emoji
 * (otherName).
 */
package unnamed;

public final class ReactionInfo {
    public final String userId;
    public final String reactorName;
    public final String otherName;

    public ReactionInfo(String userId, String reactorName, String otherName) {
        this.userId = userId;
        this.reactorName = reactorName;
        this.otherName = otherName;
    }
}
