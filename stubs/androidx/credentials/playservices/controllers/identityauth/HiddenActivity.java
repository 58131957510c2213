/*
 * Stand-in for the Play services sign-in activity (outside code, a sign-in service that is not part
 * of the program): the invisible activity the sign-in flow starts with the flow's pending intent.
 * With no sign-in service here, it finishes at once.
 */
package androidx.credentials.playservices.controllers.identityauth;

import android.app.Activity;
import android.os.Bundle;

public class HiddenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
