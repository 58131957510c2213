/*
 * Gives the summary shown under a preference.
 */
package unnamed;

import androidx.preference.Preference;

public interface v51 {
    CharSequence i(Preference preference);
}
