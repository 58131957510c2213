/*
 * Holds one contact relation (a name, a typed label and metadata) and can turn it into a
 * ContentProviderOperation that inserts a relation row into the contacts Data table. Equality and
 * hashing use only the name and label, so metadata never affects them. The static builder first
 * resolves defaulted arguments from a bit mask. It then maps the label to a type and custom label,
 * and links the new row to its raw contact either by a known id or by a back-reference to an
 * earlier operation in the same batch.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import java.util.Map;
import java.util.Objects;

public final class ContactRelation {
    public final ContactMetadata metadata;
    public final String name;
    public final RelationLabel label;

    public ContactRelation(String name, RelationLabel label, ContactMetadata metadata) {
        Objects.requireNonNull(label);
        this.name = name;
        this.label = label;
        this.metadata = metadata;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ContactRelation) {
                ContactRelation relation = (ContactRelation) other;
                // Metadata is left out, so two relations that differ only in metadata are equal,
                // which matches hashCode.
                if (ObjectUtils.areEqual(this.name, relation.name) && ObjectUtils.areEqual(this.label, relation.label)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.name, this.label);
    }

    @Override
    public final String toString() {
        return "Relation(name=" + this.name + ", label=" + this.label + ", metadata=" + this.metadata + ")";
    }

    // Bits of defaultsMask replace the matching arguments with their defaults.
    public static ContentProviderOperation buildRelationOperation(ContactRelation contactRelation, Long rawContactId, int refIndex, boolean isProfile, int defaultsMask) {
        // Bit 1 clears rawContactId, bit 2 sets refIndex to 0, and bit 4 sets isProfile to false.
        // For example, mask 3 clears the id and sets the index to 0, so the row back-references
        // the result of the first operation in the batch.
        if ((defaultsMask & 1) != 0) {
            rawContactId = null;
        }
        if ((defaultsMask & 2) != 0) {
            refIndex = 0;
        }
        if ((defaultsMask & 4) != 0) {
            isProfile = false;
        }
        Map typeNames = ContactLabels.TYPE_NAMES;
        RelationLabel relationLabel = contactRelation.label;
        KeyValue typeAndLabel = ContactLabels.toTypeAndLabel(relationLabel.type, relationLabel.customLabel);
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        // With an id the row points straight at an existing raw contact. Without one,
        // withValueBackReference takes the id from the result of the operation at refIndex in the
        // same applyBatch list.
        if (rawContactId != null) {
            builder.withValue("raw_contact_id", rawContactId);
        } else {
            builder.withValueBackReference("raw_contact_id", refIndex);
        }

        // When isProfile is true the operation is marked as a point where the batch may yield.
        if (isProfile) {
            builder.withYieldAllowed(true);
        }

        // The relation name goes in data1 under the relation mimetype. The type and label columns
        // come from typeAndLabel.
        ContentProviderOperation.Builder relationBuilder = builder.withValue("mimetype", "vnd.android.cursor.item/relation");
        relationBuilder.withValue("data1", contactRelation.name);
        OperationValues.putPair(relationBuilder, typeAndLabel);
        return relationBuilder.build();
    }
}
