/*
 * Message with a text, a type code and a Bundle of extras.
 */
package unnamed;

import android.os.Bundle;

public class BundleMessageBase {
    public final String message;
    public final int type;
    public final Bundle bundle;

    public BundleMessageBase(String message, int type, Bundle bundle) {
        this.message = message;
        this.type = type;
        this.bundle = bundle;
    }
}
