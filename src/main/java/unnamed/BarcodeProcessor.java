/*
 * Callback that does one of two jobs chosen by kind, with four untyped slots whose meaning depends
 * on that kind. Kind 0 starts a hidden sign-in activity with the received pending intent unless
 * cancellation was requested, and posts a callback to an executor if the start throws. Any other
 * kind filters a frame's detected barcodes, optionally dropping repeats and optionally keeping
 * only those inside a scan window. It then either reports them with the image size or hands them,
 * the frame and the bitmap to a coroutine on the main dispatcher. On every path of the barcode job
 * the frame is either closed here or passed on.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class BarcodeProcessor implements BarcodeCallback {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public BarcodeProcessor(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // unnamed.BarcodeCallback
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                CancellationSignal cancellationSignal = (CancellationSignal) this.first;
                SignInController signInController = (SignInController) this.second;
                Context context = signInController.context;
                CredentialProviderPlayServicesImpl.Companion.getClass();
                // Nothing is started once the cancellation signal has fired.
                if (!CancellationChecks.isCancelled(cancellationSignal)) {
                    Intent intent = new Intent(context, HiddenActivity.class);
                    IntentExtras.putResultReceiver(signInController.resultReceiver, intent, "BEGIN_SIGN_IN");
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", ((SignInResult) obj).pendingIntent);
                    try {
                        context.startActivity(intent);
                    } catch (Exception unused) {
                        CredentialProviderPlayServicesImpl.Companion.getClass();
                        if (!CancellationChecks.isCancelled(cancellationSignal)) {
                            ((Executor) this.third).execute(new CallbackRunnable((SignInCallback) this.fourth, 7));
                        }
                    }
                }
                return unit;
            default:
                ImageFrame imageFrame = (ImageFrame) this.second;
                int frameHeight = imageFrame.height;
                int frameWidth = imageFrame.width;
                List<Barcode> list = (List) obj;
                ScannerController scanner = (ScannerController) this.first;
                // In NO_DUPLICATES mode, a frame whose distinct non-null raw values equal the last
                // reported set is closed and dropped.
                if (scanner.detectionSpeed == DetectionSpeed.NO_DUPLICATES) {
                    ArrayList arrayList = new ArrayList();
                    for (Barcode barcode : list) {
                        String rawValue = barcode.getRawValue();
                        if (rawValue != null) {
                            arrayList.add(rawValue);
                        }
                    }
                    List distinctValues = Lists.distinct(arrayList);
                    if (distinctValues.equals(scanner.lastScanned)) {
                        imageFrame.close();
                        return unit;
                    }
                    // lastScanned changes only for a non-empty set, so a frame with no readable
                    // values does not reset it. A code that is seen, missing for a frame and then
                    // seen again is still dropped.
                    if (!distinctValues.isEmpty()) {
                        scanner.lastScanned = distinctValues;
                    }
                }
                ArrayList barcodeMaps = new ArrayList();
                for (Barcode barcode2 : list) {
                    // With no scan window, every barcode is kept.
                    List scanWindow = scanner.scanWindow;
                    if (scanWindow == null) {
                        barcode2.getClass();
                        barcodeMaps.add(BarcodeMapper.toMap(barcode2));
                    } else {
                        barcode2.getClass();
                        Point[] cornerPoints = barcode2.getCornerPoints();
                        // With a scan window, barcodes without corner points are dropped.
                        if (cornerPoints != null) {
                            // Keep the barcode only if every corner lies inside the scan window.
                            boolean allInside = true;
                            try {
                                // The window holds the fractions left, top, right and bottom. At
                                // 90 or 270 degrees the frame's width and height swap before
                                // scaling. For example, a 640x480 frame at 90 degrees with window
                                // 0.1, 0.2, 0.9, 0.8 gives Rect(48, 128, 432, 512).
                                int rotationDegrees = imageFrame.imageInfo.rotationDegrees();
                                float rotatedWidth = rotationDegrees % 180 == 0 ? frameWidth : frameHeight;
                                float rotatedHeight = rotationDegrees % 180 == 0 ? frameHeight : frameWidth;
                                int left = MathUtils.roundToInt(((Number) scanWindow.get(0)).floatValue() * rotatedWidth);
                                int top = MathUtils.roundToInt(((Number) scanWindow.get(1)).floatValue() * rotatedHeight);
                                int right = MathUtils.roundToInt(((Number) scanWindow.get(2)).floatValue() * rotatedWidth);
                                int bottom = MathUtils.roundToInt(((Number) scanWindow.get(3)).floatValue() * rotatedHeight);
                                Rect rect = new Rect(left, top, right, bottom);
                                int length = cornerPoints.length;
                                for (int i = 0; i < length; i++) {
                                    Point point = cornerPoints[i];
                                    if (allInside) {
                                        // Rect.contains is half-open, so a corner lying exactly on
                                        // the right or bottom edge counts as outside. Once one
                                        // corner fails, the barcode stays rejected.
                                        if (rect.contains(point.x, point.y)) {
                                            allInside = true;
                                        } else {
                                            allInside = false;
                                        }
                                    }
                                }
                            } catch (IllegalArgumentException unused2) {
                                allInside = false;
                            }
                            if (allInside) {
                                barcodeMaps.add(BarcodeMapper.toMap(barcode2));
                            }
                        }
                    }
                }
                // If filtering leaves nothing, the frame is closed and no callback fires.
                if (barcodeMaps.isEmpty()) {
                    imageFrame.close();
                    return unit;
                }
                CameraHandle cameraHandle = scanner.camera;
                CameraInfoHandle cameraDetails;
                int rotation;
                // Without a camera or camera details, the rotation counts as 0, which means
                // upright.
                if (cameraHandle != null && (cameraDetails = cameraHandle.getCameraInfo()) != null) {
                    rotation = ((CameraDetailsImpl) cameraDetails).sensorRotationDegrees();
                } else {
                    rotation = 0;
                }
                boolean upright = rotation % 180 == 0;
                if (!scanner.returnImage) {
                    InputImage image = (InputImage) this.third;
                    // At a sensor rotation of 90 or 270 degrees, the image's width and height are
                    // reported swapped.
                    int width = upright ? image.getWidth() : image.getHeight();
                    int height = upright ? image.getHeight() : image.getWidth();
                    scanner.callback.onBarcodes(barcodeMaps, null, width, height);
                    // The callback gets no image (null). The bitmap, if present, is recycled and
                    // the frame closed after the callback returns.
                    Bitmap bitmap = (Bitmap) ((BitmapHolder) this.fourth).bitmap;
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    imageFrame.close();
                } else {
                    DispatcherRef dispatcherRef = DispatcherDefaults.defaultDispatcher;
                    // In returnImage mode the bitmap holder, the frame and the barcode maps go to
                    // ScanResultPublisher instead of being released here.
                    Coroutines.launch(Scopes.of(DispatcherHolder.main), null, null, new ScanResultPublisher((BitmapHolder) this.fourth, imageFrame, scanner, barcodeMaps, null), 3);
                }
                return unit;
        }
    }
}
