/*
 * Maps a contact event label to the Data row's type and label columns: a known kind gives its
 * ContactsContract Event type and no label text; any other kind is TYPE_CUSTOM with the custom text.
 */
package unnamed;

import android.provider.ContactsContract.CommonDataKinds.Event;

import java.util.HashMap;
import java.util.Map;

public final class LabelMapper {
    public static final Map<String, Integer> labelTypes = new HashMap<>();

    static {
        labelTypes.put("anniversary", Event.TYPE_ANNIVERSARY);
        labelTypes.put("birthday", Event.TYPE_BIRTHDAY);
        labelTypes.put("other", Event.TYPE_OTHER);
    }

    private LabelMapper() {
    }

    // Returns (type, label): the label text is kept only for a custom type.
    public static KeyValue<Integer, String> toColumns(String kind, String customLabel) {
        Integer type = labelTypes.get(kind);
        return type != null ? new KeyValue<>(type, null) : new KeyValue<>(Event.TYPE_CUSTOM, customLabel);
    }
}
