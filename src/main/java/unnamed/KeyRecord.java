/*
 * Immutable value built from a KeyBuilder, with equality and hashing over key, type, label and
 * kind. Records built from builders with equal fields compare equal and hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class KeyRecord {
    public final String key;
    public final SenderInfo type;
    public final String label;
    public final KeyKind kind;

    public KeyRecord(KeyBuilder builder) {
        this.key = (String) builder.key;
        this.type = (SenderInfo) builder.type;
        this.label = (String) builder.label;
        this.kind = (KeyKind) builder.kind;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyRecord)) {
            return false;
        }
        KeyRecord keyRecord = (KeyRecord) obj;
        // The null-to-null comparisons are always true, so only the four stored fields decide
        // equality.
        return ObjectUtils.areEqual(this.key, keyRecord.key) && ObjectUtils.areEqual(null, null) && ObjectUtils.areEqual(this.type, keyRecord.type) && ObjectUtils.areEqual(null, null) && ObjectUtils.areEqual(this.label, keyRecord.label) && ObjectUtils.areEqual(this.kind, keyRecord.kind) && ObjectUtils.areEqual(null, null) && ObjectUtils.areEqual(null, null) && ObjectUtils.areEqual(null, null);
    }

    public final int hashCode() {
        // The nulls sit at fixed positions, so the hash depends only on the four fields in this
        // order, which keeps it consistent with equals.
        return Arrays.hashCode(new Object[]{this.key, null, this.type, null, this.label, this.kind, null, null, null});
    }
}
