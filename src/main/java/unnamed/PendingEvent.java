/*
 * An event waiting to be sent, with the metadata backends add to it.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PendingEvent {
    public final Map<String, String> metadata;

    public PendingEvent(Map<String, String> metadata) {
        this.metadata = Collections.unmodifiableMap(new LinkedHashMap<>(metadata));
    }
}
