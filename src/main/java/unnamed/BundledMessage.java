/*
 * Final message type that passes its text, type code and Bundle unchanged to BundleMessageBase.
 */
package unnamed;

import android.os.Bundle;

public final class BundledMessage extends BundleMessageBase {

    public BundledMessage(String message, int type, Bundle bundle) {
        super(message, type, bundle);
    }
}
