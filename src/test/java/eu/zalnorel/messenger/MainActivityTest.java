/*
 * MainActivity's jobs: permission results, privacy flags, tap events to Dart and the save-as
 * picker result; and the compression cancel broadcast.
 */
package eu.zalnorel.messenger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.WindowManager;

import com.sollalia.light_compressor_v2.CompressionCancelReceiver;

import java.io.*;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import unnamed.*;
import unnamed.CallTestSupport.Result;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Robolectric's application, whose preferences, cache directory and broadcasts the activity
     * under test also uses.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the activity through onCreate only; each call gives a new instance.
     */
    private MainActivity create() {
        return Robolectric.buildActivity(MainActivity.class).create().get();
    }

    @Test
    public void createdActivityIsTheInstanceWithPrivacyFlags() {
        MainActivity open = create();
        assertSame(open, MainActivity.instance);
        assertEquals(0, open.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        // After true is committed to block_screenshots, the next activity created sets
        // FLAG_SECURE.
        app.getSharedPreferences("sidetext_privacy", 0).edit().putBoolean("block_screenshots", true).commit();
        assertNotEquals(0, create().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Test
    public void permissionResultsAnswerOnce() {
        MainActivity activity = create();
        Result permission = new Result();
        Result microphone = new Result();
        activity.pendingPermissionResult = permission;
        activity.pendingMicrophoneResult = microphone;
        // Request code 5150 with a grant result of 0 (PERMISSION_GRANTED) answers the permission
        // result true; 5151 with no grant results answers the microphone result false.
        activity.onRequestPermissionsResult(5150, new String[] {"p"}, new int[] {0});
        activity.onRequestPermissionsResult(5151, new String[0], new int[0]);
        assertEquals(List.of(true, false), List.of(permission.value, microphone.value));
        // Each pending slot is cleared once answered.
        assertNull(activity.pendingPermissionResult);
        assertNull(activity.pendingMicrophoneResult);
        // The microphone outcome is also written to the trail kept in the sidetext_call_trail
        // preferences.
        assertTrue(AppLogger.readTrail(app.getSharedPreferences("sidetext_call_trail", 0)).contains("microphone granted=false"));
    }

    @Test
    public void tapSendsOnTapToDart() {
        MainActivity activity = create();
        // Collects the method calls the activity sends to Dart on the sidetext/events channel.
        List<MethodCall> dart = CallTestSupport.dartEnd(activity.messenger, "sidetext/events");
        // An intent carrying conversation_id is reported as onTap with the id as its argument.
        activity.onNewIntent(new Intent().putExtra("conversation_id", "conv7"));
        assertEquals(List.of("onTap", "conv7"), List.of(dart.get(0).method, dart.get(0).arguments));
    }

    @Test
    public void saveAsCopiesIntoTheChosenDocument() throws Exception {
        MainActivity activity = create();
        File source = new File(app.getCacheDir(), "a.txt");
        Files.writeString(source.toPath(), "hello");
        Uri target = Uri.parse("content://docs/b.txt");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Writes to the chosen document land in this in-memory stream.
        shadowOf(app.getContentResolver()).registerOutputStream(target, written);
        Result result = new Result();
        // The picker state holds the result to answer and the path of the file that is copied when
        // request 7420 returns.
        DocumentPickerState.pendingResult = result;
        DocumentPickerState.pendingPath = source.getPath();
        activity.onActivityResult(7420, Activity.RESULT_OK, new Intent().setData(target));
        // The answer may come later on the main looper, so the looper is idled up to 250 times, 20
        // ms apart, about 5 seconds, until the result is answered.
        for (int i = 0; i < 250 && !result.answered; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(target.toString(), result.value);
        assertEquals("hello", written.toString());
        // The pending result is cleared after the answer.
        assertNull(DocumentPickerState.pendingResult);
        // A cancelled pick answers null.
        DocumentPickerState.pendingResult = result = new Result();
        activity.onActivityResult(7420, Activity.RESULT_CANCELED, null);
        assertTrue(result.answered && result.value == null);
    }

    @Test
    public void compressionCancelBroadcast() {
        // An explicit broadcast to the compressor's cancel receiver; idling the main looper
        // delivers it before the flag is checked.
        app.sendBroadcast(new Intent(app, CompressionCancelReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CompressionCanceller.cancelled);
    }
}
