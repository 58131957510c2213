/*
 * Stand-in for appcompat's SearchView (appcompat is served only as an AAR): a view with the one
 * member the app calls, onItemSelected(position), the selection of the suggestion at that position. It keeps the
 * selected position.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    // The position of the selected suggestion; -1 while none is selected.
    public int selectedSuggestion = -1;

    public SearchView(Context context) {
        super(context);
    }

    public void onItemSelected(int position) {
        this.selectedSuggestion = position;
    }
}
