/*
 * Stand-in for androidx.preference's Preference (served only as an AAR): a settings entry and
 * the context (X) it was made in.
 */
package androidx.preference;

import android.content.Context;

public class Preference {
    public final Context X;

    public Preference(Context context) {
        this.X = context;
    }
}
