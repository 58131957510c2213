/*
 * Checks the ContentProviderOperations that ContactEvent and ContactRelation build, both inserts
 * and updates through UpdateOperationFunction. values() resolves an operation's values against
 * BATCH, a one-entry result array whose URI ends in raw contact id 42, so a row that
 * back-references result 0 reads raw_contact_id 42 while a row given an explicit id keeps that id.
 * The last test checks that equality and hashCode ignore metadata, and the toString format.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Contact rows as the operations build them; a back-reference resolves against batch result 0.
@RunWith(RobolectricTestRunner.class)
public class ContactOperationsTest {
    private static final ContentProviderResult[] BATCH = {new ContentProviderResult(Uri.parse("content://com.android.contacts/raw_contacts/42"))};

    private static ContentValues values(ContentProviderOperation op) {
        // The 1 is the operation's position in the batch, so only a back-reference to result 0,
        // the one entry in BATCH, can resolve.
        return op.resolveValueBackReferences(BATCH, 1);
    }

    @Test
    public void eventInsertWithIdAndDateText() {
        ContactEvent birthday = new ContactEvent(1990, 3, 7, new EventLabel("birthday", null), null);
        // With mask 0 the given raw contact id 5 and the yield flag are both kept.
        ContentProviderOperation op = ContactEvent.buildInsert(birthday, 5L, 0, true, 0);
        ContentValues v = values(op);
        assertTrue(op.isInsert() && op.isYieldAllowed());
        assertEquals(ContactsContract.Data.CONTENT_URI, op.getUri());
        assertEquals(5L, v.get("raw_contact_id"));
        assertEquals("vnd.android.cursor.item/contact_event", v.get("mimetype"));
        // A date with a year is written as yyyy-MM-dd into data1, the "birthday" label becomes
        // type 3 (TYPE_BIRTHDAY) in data2, and data3 stays null as there is no custom label.
        assertEquals("1990-03-07", v.get("data1"));
        assertEquals(3, v.get("data2"));
        assertNull(v.get("data3"));
        // Without a year the date is written as "--MM-dd", here "--12-24".
        assertEquals("--12-24", new ContactEvent(null, 12, 24, new EventLabel("x", "Name day"), null).formatDate());
    }

    @Test
    public void relationWithDefaultsBackReferencesTheFirstResult() {
        ContactRelation godfather = new ContactRelation("Vito", new RelationLabel("godfather", "Godfather"), null);
        // Mask 7 drops the id, index 3 and yield: the row links to result 0.
        ContentProviderOperation op = ContactRelation.buildRelationOperation(godfather, 9L, 3, true, 7);
        ContentValues v = values(op);
        assertFalse(op.isYieldAllowed());
        assertEquals(42L, v.get("raw_contact_id"));
        assertEquals("vnd.android.cursor.item/relation", v.get("mimetype"));
        assertEquals("Vito", v.get("data1"));
        // "godfather" is not a built-in relation, so the type is 0 (TYPE_CUSTOM) and the label
        // text goes to data3.
        assertEquals(0, v.get("data2"));
        assertEquals("Godfather", v.get("data3"));
        ContentValues brother = values(ContactRelation.buildRelationOperation(
                new ContactRelation("Sonny", new RelationLabel("brother", "ignored"), null), 9L, 0, false, 0));
        assertEquals(9L, brother.get("raw_contact_id"));
        // "brother" maps to type 2, and its custom label text is dropped.
        assertEquals(2, brother.get("data2"));
        assertNull(brother.get("data3"));
    }

    @Test
    public void updateTargetsTheMetadataRowAndNeedsAnId() {
        ContactEvent anniversary = new ContactEvent(null, 6, 1, new EventLabel("anniversary", null), new ContactMetadata("17"));
        ContentProviderOperation op = (ContentProviderOperation) UpdateOperationFunction.TO_UPDATE_OPERATION.invoke(anniversary);
        assertTrue(op.isUpdate());
        // The update is selected by the metadata's data id, "17".
        assertArrayEquals(new String[]{"17"}, op.resolveSelectionArgsBackReferences(BATCH, 1));
        ContentValues v = values(op);
        assertEquals("--06-01", v.get("data1"));
        // "anniversary" maps to type 1.
        assertEquals(1, v.get("data2"));
        // A null data id and one that is not a plain number, "x17", both make the update function
        // throw IllegalStateException.
        for (String id : new String[]{null, "x17"}) {
            ContactEvent event = new ContactEvent(null, 6, 1, new EventLabel("other", null), new ContactMetadata(id));
            assertThrows(IllegalStateException.class, () -> UpdateOperationFunction.TO_UPDATE_OPERATION.invoke(event));
        }
    }

    @Test
    public void equalityLeavesMetadataOut() {
        ContactEvent a = new ContactEvent(1990, 3, 7, new EventLabel("birthday", null), new ContactMetadata("1"));
        ContactEvent b = new ContactEvent(1990, 3, 7, new EventLabel("birthday", null), null);
        // The two events differ only in metadata, yet they are equal and hash alike; a missing
        // year does make them unequal.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new ContactEvent(null, 3, 7, new EventLabel("birthday", null), null));
        ContactRelation r = new ContactRelation("Vito", new RelationLabel("father", null), new ContactMetadata("2"));
        assertEquals(r, new ContactRelation("Vito", new RelationLabel("father", null), null));
        assertNotEquals(r, new ContactRelation("Vito", new RelationLabel("mother", null), null));
        ContactRelation unnamed = new ContactRelation(null, new RelationLabel("father", null), null);
        // A relation with no name differs from a named one, but two unnamed relations with the
        // same label are equal.
        assertNotEquals(unnamed, r);
        assertEquals(unnamed, new ContactRelation(null, new RelationLabel("father", null), null));
        assertEquals("Relation(name=Vito, label=RelationLabel(type=father, customLabel=null), metadata=Metadata(dataId=2))", r.toString());
    }
}
