/*
 * The Block Store features that reads and writes need.
 */
package unnamed;

public final class StoreFeatures {
    public static final ApiFeature READ = new ApiFeature("auth_blockstore_retrieve", 1);
    public static final ApiFeature WRITE = new ApiFeature("auth_blockstore_store", 1);
    public static final ApiFeature WRITE_SUPPORT = new ApiFeature("auth_blockstore_store_support", 1);

    private StoreFeatures() {
    }
}
