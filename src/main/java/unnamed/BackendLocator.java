/*
 * Finds the credential provider that serves a request: the Play services provider, when it is
 * available on the device. With none, find answers null and the caller reports that no provider
 * was found.
 */
package unnamed;

import android.content.Context;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

public final class BackendLocator {
    public final Context context;
    public final int kind;

    public BackendLocator(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public static CredentialBackend find(BackendLocator locator, Object request) {
        CredentialBackend provider = new CredentialProviderPlayServicesImpl(locator.context);
        return provider.isAvailableOnDevice() ? provider : null;
    }
}
