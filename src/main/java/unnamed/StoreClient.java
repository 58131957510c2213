/*
 * The client of the Block Store API.
 */
package unnamed;

import android.content.Context;

public final class StoreClient extends ApiClient {
    public static final ApiDescriptor API = new ApiDescriptor();

    public StoreClient(Context context, ApiDescriptor api, ApiOptions options, ClientSettings settings) {
        super(context, api, options, settings);
    }
}
