/*
 * Warnings of the library fragments, logged through java.util.logging (which Android sends to
 * logcat).
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Logs {
    private static final Logger LOGGER = Logger.getLogger(Logs.class.getName());

    private Logs() {
    }

    public static void warn(String message, Throwable error) {
        LOGGER.log(Level.WARNING, message, error);
    }
}
