/*
 * Stand-in for androidx.preference's Preference (served only as an AAR): a settings entry and
 * the context it was made in; a SummaryProvider gives the summary shown under it.
 */
package androidx.preference;

import android.content.Context;

public class Preference {
    public interface SummaryProvider<T extends Preference> {
        CharSequence provideSummary(T preference);
    }

    private final Context context;

    public Preference(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
