/*
 * The Block Store read: completes the source with the map of each key found to its bytes.
 */
package unnamed;

import com.google.android.gms.auth.blockstore.BlockstoreService;

public final class StoreReadAction implements BinderCall {
    public final ApiClient client;
    public final StoreReadRequest request;
    public final int kind;

    public StoreReadAction(ApiClient client, StoreReadRequest request, int kind) {
        this.client = client;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void accept(Object client, Object source) {
        ((CompletionSource) source).setResult(BlockstoreService.retrieve(request.readAll ? null : request.keys));
    }
}
