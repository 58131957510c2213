/*
 * Stand-in for the Play services credential provider (outside code, a sign-in service that is not
 * part of the program): only its companion object, which the sign-in flow touches before each
 * cancellation check.
 */
package androidx.credentials.playservices;

public final class CredentialProviderPlayServicesImpl {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
