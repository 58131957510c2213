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
        return ObjectsEq.equal(this.key, keyRecord.key) && ObjectsEq.equal(null, null) && ObjectsEq.equal(this.type, keyRecord.type) && ObjectsEq.equal(null, null) && ObjectsEq.equal(this.label, keyRecord.label) && ObjectsEq.equal(this.kind, keyRecord.kind) && ObjectsEq.equal(null, null) && ObjectsEq.equal(null, null) && ObjectsEq.equal(null, null);
    }

    public final int hashCode() {
        // The nulls sit at fixed positions, so the hash depends only on the four fields in this
        // order, which keeps it consistent with equals.
        return Arrays.hashCode(new Object[]{this.key, null, this.type, null, this.label, this.kind, null, null, null});
    }
}
