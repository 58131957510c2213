/*
 * A reaction opened from a sealed annotation: when it was made (the "at" value) and its emoji.
 */
package unnamed;

public final class Reaction {
    public final long at;
    public final String emoji;

    public Reaction(long at, String emoji) {
        this.at = at;
        this.emoji = emoji;
    }
}
