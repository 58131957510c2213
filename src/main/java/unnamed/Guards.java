/*
 * Null guards of the generated value types (SurfaceResult, HeartBeatResult): a required value that
 * is missing is rejected with a NullPointerException carrying the given message.
 */
package unnamed;

public class Guards {
    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }
}
