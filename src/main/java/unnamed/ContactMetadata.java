/*
 * Metadata of one contact data row: the id of the ContactsContract.Data row it was read from, or
 * null for a row not yet stored.
 */
package unnamed;

public final class ContactMetadata {
    public final String dataId;

    public ContactMetadata(String dataId) {
        this.dataId = dataId;
    }

    @Override
    public String toString() {
        return "Metadata(dataId=" + this.dataId + ")";
    }
}
