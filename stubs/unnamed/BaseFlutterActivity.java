/*
 * Stand-in for the Flutter embedding's activity base (the engine is not part of this project). On
 * create it hands the engine's messenger to configureFlutterEngine, where a subclass registers its
 * channels, as the embedding does once the engine is attached. Like the engine, it runs the
 * locale plugin on the localization channel: the locales are sent at start and on each
 * configuration change.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

public class BaseFlutterActivity extends Activity {

    /**
     * The platform end of the engine's messenger; messenger.peer is the Dart end.
     */
    public final BinaryMessenger messenger = new BinaryMessenger();

    public LocalePlugin localePlugin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localePlugin = new LocalePlugin(this, new LocaleChannel(messenger));
        configureFlutterEngine(messenger);
        localePlugin.sendLocales(getResources().getConfiguration());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        localePlugin.sendLocales(newConfig);
    }

    /**
     * The configure hook: called once from onCreate with the engine's messenger.
     */
    public void configureFlutterEngine(BinaryMessenger messenger) {
    }
}
