/*
 * Builds a call screen entirely in code: the caller's title, a status line, and two buttons that
 * each hand CallActionHandler this activity and a code of 0 or 1. onCreate reads the call_id and
 * caller_name extras and finishes at once when there is no call id. While it is alive, the
 * activity is published in the static current field. A later intent carrying dismiss=true closes
 * the screen.
 */
package eu.zalnorel.messenger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActivityDisplayHelper;
import unnamed.ButtonClickAdapter;
import unnamed.CallAction;
import unnamed.CallActionHandler;

public final class CallActivity extends Activity {

    /**
     * Set only after the empty-id check passes. onDestroy clears it only while it still points at
     * the dying instance, so an older screen finishing late cannot wipe out a newer one.
     */
    public static CallActivity current;

    /**
     * Never null after onCreate, because a missing intent or extra becomes the empty string, which
     * the length check then treats as no call.
     */
    public String callId = "";

    /**
     * Creates a white-text button filled with the given hex colour. Color.parseColor throws on a
     * malformed colour string. The 24-pixel side margins keep the two buttons apart in the row.
     */
    public final Button createButton(String text, String color, CallAction action) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.parseColor(color));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(24, 0, 24, 0);
        button.setLayoutParams(params);
        button.setOnClickListener(new ButtonClickAdapter(action));
        return button;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent safeIntent = getIntent();
        String idFromIntent;
        if (safeIntent != null) {
            String stringExtra = safeIntent.getStringExtra("call_id");
            idFromIntent = stringExtra != null ? stringExtra : null;
        } else {
            idFromIntent = null;
        }
        callId = idFromIntent != null ? idFromIntent : "";
        Intent safeIntent2 = getIntent();
        String nameFromIntent = safeIntent2 != null ? safeIntent2.getStringExtra("caller_name") : null;
        // This runs before the empty-id check, so the screen is woken even when the activity then
        // finishes straight away.
        if (Build.VERSION.SDK_INT >= 27) {
            ActivityDisplayHelper.showWhenLocked(this);
            ActivityDisplayHelper.turnScreenOn(this);
        }
        if (callId.length() == 0) {
            finish();
            return;
        }
        current = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.parseColor("#121016"));
        root.setPadding(48, 48, 48, 48);
        TextView title = new TextView(this);
        String titleText;
        if (nameFromIntent != null) {
            // An empty name counts as absent. For example, caller_name "" has length 0 and becomes
            // null, so the title falls back to the same string resource used when the extra is
            // missing.
            titleText = nameFromIntent.length() > 0 ? nameFromIntent : null;
            titleText = titleText != null ? titleText : getString(R.string.call_unknown_caller);
            titleText.getClass();
        } else {
            titleText = getString(R.string.call_unknown_caller);
            titleText.getClass();
        }
        title.setText(titleText);
        title.setTextSize(28);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        TextView status = new TextView(this);
        status.setText(getString(R.string.call_incoming_status));
        status.setTextSize(16);
        status.setTextColor(Color.parseColor("#B9B3C4"));
        status.setGravity(Gravity.CENTER);
        status.setPadding(0, 12, 0, 64);
        root.addView(status);
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        String decline = getString(R.string.call_decline);
        decline.getClass();
        // The first button passes code 0 and the second passes code 1 to CallActionHandler.
        buttons.addView(createButton(decline, "#C0392B", new CallActionHandler(this, 0)));
        String accept = getString(R.string.call_accept);
        accept.getClass();
        buttons.addView(createButton(accept, "#2E9E5B", new CallActionHandler(this, 1)));
        root.addView(buttons);
        setContentView(root);
    }

    @Override
    public void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // Only a new intent with dismiss=true closes the screen. Any other intent is ignored, and
        // callId keeps the value from onCreate.
        if (newIntent != null && newIntent.getBooleanExtra("dismiss", false)) {
            finish();
        }
    }
}
