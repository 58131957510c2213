/*
 * A transport backend that decorates each event before it is stored: the event comes back as a
 * new event with the backend's metadata added (a backend entry wins over the event's own).
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DecoratingBackend implements Backend {
    private final Map<String, String> decorations;

    public DecoratingBackend(Map<String, String> decorations) {
        this.decorations = new LinkedHashMap<>(decorations);
    }

    public PendingEvent decorate(PendingEvent event) {
        Map<String, String> metadata = new LinkedHashMap<>(event.metadata);
        metadata.putAll(decorations);
        return new PendingEvent(metadata);
    }
}
