/*
 * Maps a contact relation label to the Data row's type and label columns: a known type gives its
 * ContactsContract Relation type and no label text; any other type is TYPE_CUSTOM with the custom
 * text.
 */
package unnamed;

import android.provider.ContactsContract.CommonDataKinds.Relation;

import java.util.HashMap;
import java.util.Map;

public final class ContactLabels {
    public static final Map<String, Integer> TYPE_NAMES = new HashMap<>();

    static {
        TYPE_NAMES.put("assistant", Relation.TYPE_ASSISTANT);
        TYPE_NAMES.put("brother", Relation.TYPE_BROTHER);
        TYPE_NAMES.put("child", Relation.TYPE_CHILD);
        TYPE_NAMES.put("domesticPartner", Relation.TYPE_DOMESTIC_PARTNER);
        TYPE_NAMES.put("father", Relation.TYPE_FATHER);
        TYPE_NAMES.put("friend", Relation.TYPE_FRIEND);
        TYPE_NAMES.put("manager", Relation.TYPE_MANAGER);
        TYPE_NAMES.put("mother", Relation.TYPE_MOTHER);
        TYPE_NAMES.put("parent", Relation.TYPE_PARENT);
        TYPE_NAMES.put("partner", Relation.TYPE_PARTNER);
        TYPE_NAMES.put("referredBy", Relation.TYPE_REFERRED_BY);
        TYPE_NAMES.put("relative", Relation.TYPE_RELATIVE);
        TYPE_NAMES.put("sister", Relation.TYPE_SISTER);
        TYPE_NAMES.put("spouse", Relation.TYPE_SPOUSE);
    }

    private ContactLabels() {
    }

    // Returns (type, label): the label text is kept only for a custom type.
    public static KeyValue<Integer, String> toTypeAndLabel(String type, String customLabel) {
        Integer known = TYPE_NAMES.get(type);
        return known != null ? new KeyValue<>(known, null) : new KeyValue<>(Relation.TYPE_CUSTOM, customLabel);
    }
}
