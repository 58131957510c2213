/*
 * What the credential and Block Store channel handler works with: the activity and the credential
 * hub.
 */
package unnamed;

import android.app.Activity;

public final class ChannelHost {
    public final Activity activity;
    public final CredentialHub credentialHub;

    public ChannelHost(Activity activity, CredentialHub credentialHub) {
        this.activity = activity;
        this.credentialHub = credentialHub;
    }
}
