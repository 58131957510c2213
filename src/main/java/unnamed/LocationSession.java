/*
 * A running location request: the context it runs in and the client that owns it.
 */
package unnamed;

import android.content.Context;

public final class LocationSession {
    // The location client: errorCallback is told of location errors, when set.
    public static final class Owner {
        public ErrorCallback errorCallback;
    }

    public final Context context;
    public final Owner owner;

    public LocationSession(Context context, Owner owner) {
        this.context = context;
        this.owner = owner;
    }
}
