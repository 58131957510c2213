/*
 * Stand-in for androidx.credentials.playservices.CredentialProviderPlayServicesImpl, the credential
 * provider backed by Play services (a sign-in service, not rebuilt): it is available when the Play
 * services package is installed, and keeps saved passwords in memory for the life of the process.
 * A password request is answered with the password saved last, or null when none was saved. The
 * sign-in flow touches its companion object before each cancellation check.
 */
package androidx.credentials.playservices;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import unnamed.CredentialBackend;
import unnamed.CredentialQuery;
import unnamed.PasswordEntry;
import unnamed.ReadCallback;
import unnamed.SaveCallback;

public final class CredentialProviderPlayServicesImpl implements CredentialBackend {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    private static final List<PasswordEntry> SAVED = new ArrayList<>();

    private final Context context;

    public CredentialProviderPlayServicesImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isAvailableOnDevice() {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onGetCredential(Context context, CredentialQuery request, CancellationSignal cancellation,
            Executor executor, ReadCallback callback) {
        PasswordEntry last;
        synchronized (SAVED) {
            last = SAVED.isEmpty() ? null : SAVED.get(SAVED.size() - 1);
        }
        executor.execute(() -> callback.onResult(last));
    }

    @Override
    public void onCreateCredential(Context context, PasswordEntry request, CancellationSignal cancellation,
            Executor executor, SaveCallback callback) {
        synchronized (SAVED) {
            SAVED.removeIf(saved -> saved.account.equals(request.account));
            SAVED.add(request);
        }
        executor.execute(() -> callback.onResult(request));
    }
}
