/*
 * What an enriched lottery notification shows: the conversation title, the conversation kind
 * (for its notification switch) and the name of who spun, if known.
 */
package unnamed;

public final class LotteryNotice {
    public final String title;
    public final String kind;
    public final String senderName;

    public LotteryNotice(String title, String kind, String senderName) {
        this.title = title;
        this.kind = kind;
        this.senderName = senderName;
    }
}
