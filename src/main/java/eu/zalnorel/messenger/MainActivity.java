/*
 * Holds pending MethodResult callbacks until Android reports back, answering each one once and
 * then clearing it. Permission results arrive through onRequestPermissionsResult, and document
 * picks arrive through onActivityResult, which copies the chosen file on a new thread. onNewIntent
 * forwards conversation ids to the event sink as onTap events. onCreate applies the privacy
 * preferences for screenshots and the recents preview.
 */
package eu.zalnorel.messenger;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppLogger;
import unnamed.BaseFlutterActivity;
import unnamed.BinaryMessenger;
import unnamed.CallManager;
import unnamed.ChannelHost;
import unnamed.ContentSensitivityChannel;
import unnamed.ContentSensitivityHandler;
import unnamed.CredentialHub;
import unnamed.DocumentPickerState;
import unnamed.EventSink;
import unnamed.FileCopyTask;
import unnamed.InvokeChannel;
import unnamed.MessengerHelper;
import unnamed.MethodResult;
import unnamed.MultiCallbackAdapter;
import unnamed.PlatformBridge;
import unnamed.PlatformMethodHandler;

public final class MainActivity extends BaseFlutterActivity {

    public static MainActivity instance;

    public MethodResult pendingMicrophoneResult;

    public MethodResult pendingPermissionResult;

    public String sharedSubject;

    public String launchConversationId;

    public EventSink eventSink;

    /**
     * A single thread, so tasks submitted here run one at a time in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Registers the channel handlers as a plugin registrant would, all with the JSON method codec:
     * PlatformMethodHandler's blocks by handlerId on "sidetext/<name>" (6 is the default block,
     * the shared subject), the credential and block-store channel, and the engine's
     * sensitive-content channel; eventSink and CallManager.channel invoke methods on the Dart side
     * over the events channel.
     */
    @Override
    public void configureFlutterEngine(BinaryMessenger messenger) {
        String[] names = {"sounds", "calls", "notifications", "save_as", "clipboard", "privacy", "shared_subject"};
        for (int id = 0; id < names.length; id++) {
            new InvokeChannel(messenger, "sidetext/" + names[id], MessengerHelper.ONE)
                    .setMethodCallHandler(new PlatformMethodHandler(this, id));
        }
        new InvokeChannel(messenger, "sidetext/credentials", MessengerHelper.ONE)
                .setMethodCallHandler(new MultiCallbackAdapter(0, new ChannelHost(this, new CredentialHub(this))));
        new InvokeChannel(messenger, "flutter/sensitivecontent", MessengerHelper.ONE).setMethodCallHandler(
                new PlatformBridge(new ContentSensitivityChannel(new ContentSensitivityHandler(this))));
        InvokeChannel events = new InvokeChannel(messenger, "sidetext/events", MessengerHelper.ONE);
        eventSink = events;
        CallManager.channel = events;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 7420 is handled here; all other codes go to the superclass.
        if (requestCode != 7420) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        Uri uri = data != null ? data.getData() : null;
        String path = DocumentPickerState.pendingPath;
        // A failed pick, a missing uri or a missing pending path answers the pending result with
        // null. Both static fields are then cleared so the next pick starts fresh.
        if (resultCode != RESULT_OK || uri == null || path == null) {
            MethodResult result = DocumentPickerState.pendingResult;
            DocumentPickerState.pendingResult = null;
            DocumentPickerState.pendingPath = null;
            if (result != null) {
                result.success(null);
            }
            return;
        }
        // The copy runs on a new thread, off the main thread. The pending result is not answered
        // or cleared here.
        new Thread(new FileCopyTask(this, uri, path)).start();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // The launch conversation id: set when a notification tap started the app.
        launchConversationId = getIntent().getStringExtra("conversation_id");
        if (Build.VERSION.SDK_INT >= 33) {
            // The cover preference hides the recents preview on API 33 and above. Both preferences
            // are read on every onCreate, so a change takes effect on the next creation.
            setRecentsScreenshotEnabled(!getSharedPreferences("sidetext_privacy", MODE_PRIVATE).getBoolean("cover", false));
        }
        boolean screenshotProtection = getSharedPreferences("sidetext_privacy", MODE_PRIVATE)
                .getBoolean("block_screenshots", false);
        if (screenshotProtection) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        // Cleared unconditionally, unlike instance, so CallManager drops its channel whenever any
        // MainActivity is destroyed.
        CallManager.channel = null;
        CallManager.engineAttached = false;
        super.onDestroy();
    }

    public void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        // If no event sink is attached, the tap is dropped rather than queued.
        String conversationId = intent.getStringExtra("conversation_id");
        if (conversationId != null) {
            EventSink sink = eventSink;
            if (sink != null) {
                sink.send("onTap", conversationId, null);
            }
        }
        // Overwritten on every new intent, and set to null when the intent has no subject.
        sharedSubject = intent.getStringExtra(Intent.EXTRA_SUBJECT);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissions.getClass();
        grantResults.getClass();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as happens when a request is interrupted, counts as not granted.
        boolean granted = grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // Each pending result is answered at most once and then cleared, so a repeated callback
        // cannot answer it twice.
        if (requestCode == 5150) {
            MethodResult pending = pendingPermissionResult;
            if (pending != null) {
                pending.success(granted);
            }
            pendingPermissionResult = null;
        } else if (requestCode == 5151) {
            AppLogger logger = AppLogger.INSTANCE;
            Context context = getApplicationContext();
            context.getClass();
            logger.log(context, "microphone granted=" + granted);
            MethodResult pending = pendingMicrophoneResult;
            if (pending != null) {
                pending.success(granted);
            }
            pendingMicrophoneResult = null;
        }
    }
}
