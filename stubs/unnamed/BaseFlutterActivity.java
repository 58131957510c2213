/*
 * Stand-in for the Flutter embedding's activity base (the engine is not part of this project). On
 * create it hands the engine's messenger to configureFlutterEngine, where a subclass registers its
 * channels, as the embedding does once the engine is attached.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public class BaseFlutterActivity extends Activity {

    /**
     * The platform end of the engine's messenger; messenger.peer is the Dart end.
     */
    public final BinaryMessenger messenger = new BinaryMessenger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureFlutterEngine(messenger);
    }

    /**
     * The configure hook: called once from onCreate with the engine's messenger.
     */
    public void configureFlutterEngine(BinaryMessenger messenger) {
    }
}
