/*
 * Runs a CallAction when its button is clicked.
 */
package unnamed;

import android.view.View;

public final class ButtonClickAdapter implements View.OnClickListener {

    public final CallAction action;

    public ButtonClickAdapter(CallAction action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.perform();
    }
}
