/*
 * Tests BarcodeProcessor as used in two ways, chosen by its last constructor argument. With kind 1
 * it filters a list of ML Kit barcodes against a ScannerController and hands the accepted ones, as
 * maps, to the controller's callback, which this test stores in reports. With kind 0 it takes a
 * sign-in result and starts HiddenActivity through a SignInController, or reports failures to a
 * SignInCallback. The scanner, holder and reports are fields, so every scan in a test shares the
 * scanner's state, including the last reported set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.camera2.CameraCharacteristics;
import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BarcodeProcessorTest {
    // Each report as [barcode maps, image, width, height].
    private final List<Object[]> reports = new ArrayList<>();
    /**
     * The callback receives the barcode maps, the returned image or null, and the width and
     * height.
     */
    private final ScannerController scanner = new ScannerController((barcodes, image, w, h) -> reports.add(new Object[] {barcodes, image, w, h}));
    private final BitmapHolder holder = new BitmapHolder();

    /**
     * 256 is ML Kit's QR code format, and raw is used as both the raw and the display value.
     * Coordinates are read in x,y pairs, so no coordinates give null corners and an odd last
     * coordinate is dropped.
     */
    private static Barcode code(String raw, int... xy) {
        Point[] corners = null;
        if (xy.length > 0) {
            corners = new Point[xy.length / 2];
            for (int i = 0; i < corners.length; i++) {
                corners[i] = new Point(xy[2 * i], xy[2 * i + 1]);
            }
        }
        return new Barcode(256, raw, raw, corners);
    }

    private ImageFrame scan(int rotation, Barcode... codes) {
        ImageFrame frame = new ImageFrame(640, 480, rotation);
        // invoke always returns UnitValue.INSTANCE. The frame is returned so tests can check that
        // it was closed.
        assertSame(UnitValue.INSTANCE, new BarcodeProcessor(scanner, frame, new InputImage(640, 480), holder, 1).invoke(List.of(codes)));
        return frame;
    }

    // A bound camera whose sensor is mounted at the given angle.
    private static CameraHandle cameraAt(int sensorOrientation) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, sensorOrientation);
        CameraDetailsImpl info = new CameraDetailsImpl(characteristics);
        // The proxy answers only getCameraInfo, with details built from the characteristics; any
        // other method returns null.
        return (CameraHandle) Proxy.newProxyInstance(CameraHandle.class.getClassLoader(), new Class<?>[] {CameraHandle.class},
                (proxy, method, args) -> method.getName().equals("getCameraInfo") ? info : null);
    }

    @Test
    public void repeatedSetIsDroppedUntilAnotherSetIsSeen() {
        ImageFrame first = scan(0, code("a"), code("b"), code("a"));
        ImageFrame repeat = scan(0, code("a"), code("b"));
        ImageFrame reordered = scan(0, code("b"), code("a"));
        // A frame without readable values is reported but does not reset the last set.
        ImageFrame unreadable = scan(0, code(null));
        ImageFrame again = scan(0, code("b"), code("a"), code("b"));
        // Five scans give three reports. The first report keeps all three codes, duplicate "a"
        // included, the third comes from the unreadable frame, and the last "b","a","b" frame is
        // dropped because the unreadable frame left the last set unchanged.
        assertEquals(3, reports.size());
        assertEquals(3, ((List) reports.get(0)[0]).size());
        assertNull(((Map) ((List) reports.get(2)[0]).get(0)).get("rawValue"));
        // Every frame is closed, whether it was reported or dropped.
        assertTrue(first.closed && repeat.closed && reordered.closed && unreadable.closed && again.closed);
        // With no returned image and a 0-degree sensor, the size is the frame's own 640 by 480.
        assertEquals(640, reports.get(0)[2]);
        assertEquals(480, reports.get(0)[3]);
    }

    @Test
    public void scanWindowSwapsAtNinetyDegreesAndSizeSwapsForSidewaysSensor() {
        // Window fractions are left, top, right, bottom. At 90 degrees they scale the turned 480
        // by 640 size: 0.1 × 480 = 48, 0.2 × 640 = 128, 0.9 × 480 = 432, 0.8 × 640 = 512.
        scanner.scanWindow = List.of(0.1, 0.2, 0.9, 0.8);
        scanner.camera = cameraAt(90);
        holder.bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // At 90 degrees the window is Rect(48, 128, 432, 512): "in" lies inside, "out" only inside
        // the unturned window (64, 96, 576, 384), "edge" touches the right edge, "bare" has no corners.
        ImageFrame frame = scan(90, code("in", 100, 500, 400, 130), code("out", 500, 100), code("edge", 432, 200), code("bare"));
        // "edge" sits at x = 432, exactly on the right edge, and is dropped, so that edge counts
        // as outside.
        assertEquals(1, reports.size());
        List<Map<String, Object>> kept = (List) reports.get(0)[0];
        assertEquals(1, kept.size());
        assertEquals("in", kept.get(0).get("rawValue"));
        // Corners become maps of double x and y, in the order given.
        assertEquals(Map.of("x", 100.0, "y", 500.0), ((List) kept.get(0).get("corners")).get(0));
        // The image is null because returnImage is off, and the size is 480 by 640 because the
        // 90-degree sensor swaps it.
        assertNull(reports.get(0)[1]);
        assertEquals(480, reports.get(0)[2]);
        assertEquals(640, reports.get(0)[3]);
        // Both the frame and the holder's bitmap are released once the report is made.
        assertTrue(frame.closed && ((Bitmap) holder.bitmap).isRecycled());

        // Nothing inside: the frame is closed and nothing is reported.
        ImageFrame empty = scan(90, code("out2", 500, 100));
        assertTrue(empty.closed);
        assertEquals(1, reports.size());
    }

    @Test
    public void returnedImageIsPublishedOnTheMainThread() {
        // With returnImage on, the report waits for the main looper, and the frame stays open
        // until then.
        scanner.returnImage = true;
        holder.bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        ImageFrame frame = scan(0, code("a", 1, 1));
        assertFalse(frame.closed);
        ShadowLooper.idleMainLooper();
        assertEquals(1, reports.size());
        assertNotNull(reports.get(0)[1]);
        // The size now comes from the 8 by 6 bitmap, not from the 640 by 480 frame.
        assertEquals(8, reports.get(0)[2]);
        assertEquals(6, reports.get(0)[3]);
        assertTrue(frame.closed && ((Bitmap) holder.bitmap).isRecycled());
    }

    private static void signIn(CancellationSignal signal, Context context, PendingIntent flow, List<Exception> errors) {
        // The direct executor runs the work inline, so the started activity or the error is there
        // as soon as signIn returns.
        Executor direct = Runnable::run;
        new BarcodeProcessor(signal, new SignInController(context), direct, (SignInCallback) errors::add, 0).invoke(new SignInResult(flow));
    }

    @Test
    public void signInStartsHiddenActivityUnlessCancelledAndReportsAFailedStart() {
        Context app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        PendingIntent flow = PendingIntent.getActivity(app, 0, new Intent("flow"), PendingIntent.FLAG_IMMUTABLE);
        List<Exception> errors = new ArrayList<>();
        CancellationSignal signal = new CancellationSignal();
        // The activity context starts HiddenActivity with the flow PendingIntent and the
        // BEGIN_SIGN_IN type as extras.
        signIn(signal, activity, flow, errors);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HiddenActivity.class.getName(), started.getComponent().getClassName());
        assertSame(flow, started.getParcelableExtra("EXTRA_FLOW_PENDING_INTENT"));
        assertEquals("BEGIN_SIGN_IN", started.getStringExtra("TYPE"));
        // An application context can't start an activity without a new task: the callback is told.
        signIn(signal, app, flow, errors);
        assertEquals(1, errors.size());

        // Once the signal is cancelled, neither context starts anything or reports an error, so
        // the count stays at one.
        signal.cancel();
        signIn(signal, activity, flow, errors);
        signIn(signal, app, flow, errors);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, errors.size());
    }
}
