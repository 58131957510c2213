/*
 * A credential provider: answers password requests and keeps passwords, reporting to the callback
 * on the given executor.
 */
package unnamed;

import android.content.Context;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public interface CredentialBackend {
    boolean isAvailableOnDevice();

    void onGetCredential(Context context, CredentialQuery request, CancellationSignal cancellation,
            Executor executor, ReadCallback callback);

    void onCreateCredential(Context context, PasswordEntry request, CancellationSignal cancellation,
            Executor executor, SaveCallback callback);
}
