/*
 * Asks the Block Store to keep bytes under a key, and whether they may be backed up to the cloud.
 */
package unnamed;

public final class StoreWriteRequest {
    public final String key;
    public final boolean backUp;
    public final byte[] bytes;

    public StoreWriteRequest(String key, boolean backUp, byte[] bytes) {
        this.key = key;
        this.backUp = backUp;
        this.bytes = bytes;
    }
}
