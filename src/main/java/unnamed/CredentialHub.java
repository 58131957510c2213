/*
 * The credential manager of an app: the context its credential providers are looked up with.
 */
package unnamed;

import android.content.Context;

public final class CredentialHub {
    public final Context context;

    public CredentialHub(Context context) {
        this.context = context;
    }
}
