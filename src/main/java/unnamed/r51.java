/*
 * A call status; l is the status of a call that went well.
 */
package unnamed;

public final class r51 {
    public static final r51 l = new r51();
}
