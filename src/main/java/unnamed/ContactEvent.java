/*
 * Holds one contact event date (optional year, month and day) with a label and metadata.
 * buildInsert turns it into a ContentProviderOperation that inserts a contact_event data row, with
 * its date text taken from formatDate. Equality and hashing use year, month, day and label but
 * ignore metadata.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

public final class ContactEvent {

    public final Integer year;

    public final int month;

    public final int day;

    public final EventLabel label;

    public final ContactMetadata metadata;

    public ContactEvent(Integer year, int month, int day, EventLabel label, ContactMetadata metadata) {
        // A null label is rejected here with a NullPointerException.
        label.getClass();
        this.year = year;
        this.month = month;
        this.day = day;
        this.label = label;
        this.metadata = metadata;
    }

    // Bits of defaults mark arguments to replace with their defaults: 1 rawContactId, 2 backReference, 4 yieldAllowed.
    public static ContentProviderOperation buildInsert(ContactEvent contactEvent, Long rawContactId, int backReference, boolean yieldAllowed, int defaults) {
        // For example, defaults 3 discards the given raw contact id and back reference, so the row
        // links to result 0 of the same batch.
        if ((defaults & 1) != 0) {
            rawContactId = null;
        }
        if ((defaults & 2) != 0) {
            backReference = 0;
        }
        if ((defaults & 4) != 0) {
            yieldAllowed = false;
        }
        contactEvent.getClass();
        Map labelTypes = LabelMapper.labelTypes;
        EventLabel eventLabel = contactEvent.label;
        KeyValue columns = LabelMapper.toColumns(eventLabel.kind, eventLabel.customLabel);
        ContentProviderOperation.Builder builderNewInsert = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        builderNewInsert.getClass();
        // A concrete id wins; otherwise raw_contact_id is taken from the batch result at
        // backReference, for a contact inserted in the same batch.
        if (rawContactId != null) {
            builderNewInsert.withValue("raw_contact_id", rawContactId);
        } else {
            builderNewInsert.withValueBackReference("raw_contact_id", backReference);
        }
        if (yieldAllowed) {
            builderNewInsert.withYieldAllowed(true);
        }
        builderNewInsert.withValue("mimetype", "vnd.android.cursor.item/contact_event");
        builderNewInsert.withValue("data1", contactEvent.formatDate());
        // Adds the label columns that LabelMapper derived from the label's kind and custom text.
        OperationValues.putPair(builderNewInsert, columns);
        ContentProviderOperation operation = builderNewInsert.build();
        operation.getClass();
        return operation;
    }

    public final String formatDate() {
        Integer year = this.year;
        int month = this.month;
        int day = this.day;
        // Year 1990, month 3 and day 7 give "1990-03-07"; with no year the form is "--03-07".
        if (year != null) {
            return String.format("%04d-%02d-%02d", Arrays.copyOf(new Object[]{this.year, Integer.valueOf(month), Integer.valueOf(day)}, 3));
        }
        return String.format("--%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(month), Integer.valueOf(day)}, 2));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactEvent)) {
            return false;
        }
        ContactEvent contactEvent = (ContactEvent) other;
        // Metadata is left out, so two events differing only in metadata are equal.
        return ObjectUtils.areEqual(this.year, contactEvent.year) && this.month == contactEvent.month && this.day == contactEvent.day && ObjectUtils.areEqual(this.label, contactEvent.label);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.year, Integer.valueOf(this.month), Integer.valueOf(this.day), this.label);
    }

    @Override
    public final String toString() {
        return "Event(year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", label=" + this.label + ", metadata=" + this.metadata + ')';
    }
}
