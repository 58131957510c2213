/*
 * A request for a list whose outcome goes to a callback: either the results or the error that
 * stopped the listing.
 */
package unnamed;

import java.util.List;

public final class ListRequest {
    // Told once, with the results or with the error.
    public interface Callback {
        void onResult(List results);

        void onError(Throwable error);
    }

    public final Callback callback;

    public ListRequest(Callback callback) {
        this.callback = callback;
    }
}
