/*
 * Argument guards. (Area 6 owns this class; here only the member HeartBeatResult and TokenHandler
 * call.)
 */
package unnamed;

public class Guards {
    // Reports a required value that is missing by throwing NullPointerException with the message.
    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }
}
