/*
 * The Block Store write: completes the source with the number of bytes kept.
 */
package unnamed;

import com.google.android.gms.auth.blockstore.BlockstoreService;

public final class StoreWriteAction implements BinderCall {
    public final ApiClient client;
    public final StoreWriteRequest request;
    public final int kind;

    public StoreWriteAction(ApiClient client, StoreWriteRequest request, int kind) {
        this.client = client;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void accept(Object client, Object source) {
        ((CompletionSource) source).setResult(BlockstoreService.store(request.key, request.bytes));
    }
}
