/*
 * Adapts one wrapped object, chosen at construction, to several unrelated callback interfaces.
 * Each method casts target to the type it needs and forwards to it, so only the methods matching
 * the stored object work and the others throw ClassCastException. Kind 14 stores an ArrayDeque
 * that pushRope uses as a stack for rebalancing byte-sequence trees, and the default kind stores
 * an XmlPullParserFactory for parseXml. A TextureRegistry.SurfaceProducer target serves the
 * surface methods until release clears it; other targets serve binder sends, billing results,
 * location checks and content-sensitivity calls.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.view.Surface;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.location.LocationAvailability;

import io.flutter.view.TextureRegistry;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class PlatformBridge
    implements
        MethodCallHandler,
        StreamParser,
        BinderCall,
        SurfaceHandle,
        UpdateListener,
        ActivityResultHandler,
        FrameScheduler {
    /**
     * Shared by every method; its runtime type decides which interface methods work, and release
     * sets it to null.
     */
    public Object target;

    // The kind selects which object this bridge wraps.
    public PlatformBridge(int kind) {
        // Kinds 4, 6 and 14 build their own targets; every other value falls through to the XML
        // parser factory.
        switch (kind) {
            case 4:
                this.target = new IntHolder(19);
                return;
            case 6:
                {
                    IndexedTask task = new IndexedTask(18, this);
                    this.target = new TaskHolder(task);
                    return;
                }
            case 14:
                this.target = new ArrayDeque<>();
                return;
            default:
                try {
                    this.target = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e) {
                    // After the report, throw null raises a NullPointerException, so construction
                    // never completes without a factory.
                    ErrorReporter.report("Couldn't create XmlPullParserFactory instance", e);
                    throw null;
                }
        }
    }

    public PlatformBridge(Object target) {
        this.target = target;
    }

    public PlatformBridge() {}

    @Override
    public void setSize(int width, int height) {
        ((TextureRegistry.SurfaceProducer) this.target).setSize(width, height);
    }

    @Override
    public void accept(Object client, Object source) {
        try {
            com.google.android.gms.common.internal.BaseGmsClient baseClient = (ServiceClient) client;
            CompletionSource completion = (CompletionSource) source;
            RemoteProxy proxy = (RemoteService) baseClient.getService();
            RequestPayload payload = (RequestPayload) this.target;
            // The parcel carries the proxy's descriptor as interface token followed by the
            // payload, and is recycled in the finally block even when transact throws.
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            ParcelHelper.writeParcelable(parcel, payload);
            try {
                // Sends transaction code 1 with flag 1 (IBinder.FLAG_ONEWAY) and a null reply
                // parcel, so the call returns without waiting for a result.
                proxy.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                parcel.recycle();
            }
            // The completion is resolved with null only after transact returns; any throwable,
            // checked ones included, leaves through sneakyThrow instead.
            completion.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Pushes a sequence onto the rebalancing stack, merging smaller trees first.
    public void pushRope(ByteSequence sequence) {
        ArrayDeque deque = (ArrayDeque) this.target;
        // An unbalanced rope is split and its left then right halves are pushed in turn, so leaves
        // arrive in their original order and only balanced pieces reach the stack.
        if (!sequence.isBalanced()) {
            if (sequence instanceof RopeSequence) {
                RopeSequence rope = (RopeSequence) sequence;
                pushRope(rope.left);
                pushRope(rope.right);
                return;
            } else {
                Failures.invalidArgument(
                        "Has a new type of ByteString been created? Found "
                                + String.valueOf(sequence.getClass()));
                return;
            }
        }
        int size = sequence.size();
        // On a miss, binarySearch returns -(insertion point)-1, so a result of -5 means insertion
        // point 4 and depth 3, the last table entry not above size.
        int depth = Arrays.binarySearch(RopeSequence.minLengthByDepth, size);
        if (depth < 0) {
            depth = -(depth + 1) - 1;
        }
        int nextMinLength = RopeSequence.minLength(depth + 1);
        // When the top of the stack is shorter than the minimum length one depth up, smaller
        // entries are merged with this piece first; otherwise the piece is pushed unchanged at the
        // end.
        if (!deque.isEmpty() && ((ByteSequence) deque.peek()).size() < nextMinLength) {
            int minLength = RopeSequence.minLength(depth);
            ByteSequence merged = (ByteSequence) deque.pop();
            // Each popped entry is older, so it becomes the left child and byte order stays
            // intact.
            while (!deque.isEmpty() && ((ByteSequence) deque.peek()).size() < minLength) {
                merged =
                        new RopeSequence((ByteSequence) deque.pop(), merged);
            }
            RopeSequence rope = new RopeSequence(merged, sequence);
            // The combined rope keeps absorbing stack entries on its left until the top is at
            // least the minimum length one depth above the rope's own depth.
            while (!deque.isEmpty()) {
                int totalLength = rope.totalLength;
                int ropeDepth = Arrays.binarySearch(RopeSequence.minLengthByDepth, totalLength);
                if (ropeDepth < 0) {
                    ropeDepth = -(ropeDepth + 1) - 1;
                }
                if (((ByteSequence) deque.peek()).size()
                        >= RopeSequence.minLength(ropeDepth + 1)) {
                    break;
                } else {
                    rope = new RopeSequence((ByteSequence) deque.pop(), rope);
                }
            }
            // Exactly one entry is pushed per call: either this merged rope or the sequence
            // itself.
            deque.push(rope);
            return;
        }
        deque.push(sequence);
    }

    @Override
    public Object parseXml(Uri uri, LoadableStream stream) throws IOException {
        try {
            XmlPullParser parser = ((XmlPullParserFactory) this.target).newPullParser();
            // A fresh parser is made per call from the shared factory; the null encoding leaves
            // charset detection to the parser.
            parser.setInput(stream, null);
            return (ParsedDocument) new XmlDocumentParser(uri.toString()).parse(parser);
        } catch (XmlPullParserException e) {
            // An I/O failure wrapped in the parser exception is unwrapped and rethrown as
            // IOException; all other parse errors become a malformed-content exception.
            if (e.getDetail() instanceof IOException) {
                throw (IOException) e.getDetail();
            }
            throw ContentParseException.malformed(null, e);
        }
    }

    @Override
    public void onProxyFinished(Object result) {
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.target;
        ActivityResultData resultData = (ActivityResultData) result;
        Intent intent = resultData.data;
        int responseCode = BillingUtils.resultFromIntent(intent, "ProxyBillingActivityV2").responseCode;
        ResultReceiver receiver = activity.D0;
        if (receiver != null) {
            // The receiver, when present, gets the response code and the intent's extras, or null
            // extras when no intent came back.
            receiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = resultData.resultCode;
        // A result code other than -1 (Activity.RESULT_OK) or a nonzero billing code is only
        // logged; the activity finishes either way.
        if (resultCode != -1 || responseCode != 0) {
            BillingUtils.logWarn("ProxyBillingActivityV2",
                    "External offer dialog finished with resultCode: " + resultCode
                            + " and billing's responseCode: " + responseCode);
        }
        activity.finish();
    }

    @Override
    public void checkLocationAvailability(Object obj) {
        LocationSession session = (LocationSession) obj;
        LocationAvailability availability = (LocationAvailability) this.target;
        synchronized (session) {
            // An error is reported only when status is at least 1000, location services are off and an
            // error callback is registered.
            if (availability.status >= 1000 && !LocationSettings.isServiceEnabled(session.context)) {
                ErrorCallback errorCallback = session.owner.errorCallback;
                if (errorCallback != null) {
                    errorCallback.onError(ErrorCode.locationServicesDisabled);
                }
            }
        }
    }

    @Override
    public int getHeight() {
        return ((TextureRegistry.SurfaceProducer) this.target).getHeight();
    }

    @Override
    public long getId() {
        return ((TextureRegistry.SurfaceProducer) this.target).id();
    }

    @Override
    public Surface getSurface() {
        return ((TextureRegistry.SurfaceProducer) this.target).getSurface();
    }

    @Override
    public int getWidth() {
        return ((TextureRegistry.SurfaceProducer) this.target).getWidth();
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodResult result) {
        int sensitivity;
        ContentSensitivityChannel channel = (ContentSensitivityChannel) this.target;
        // With no handler on the channel, the call gets no reply of any kind.
        if (((ContentSensitivityHandler) channel.handler) != null) {
            Object arguments = methodCall.arguments;
            String method = methodCall.method;
            // Forces a NullPointerException for a null method name before the switch.
            method.getClass();
            boolean supported = false;
            switch (method) {
                case "SensitiveContent.setContentSensitivity":
                    int requested = ((Integer) arguments).intValue();
                    // An IllegalArgumentException or IllegalStateException thrown inside this
                    // block is sent back as an "error" reply carrying its message.
                    try {
                        ContentSensitivityHandler handler = (ContentSensitivityHandler) channel.handler;
                        // Only 0, 1 and 2 pass through; any other index is reported, and if that
                        // report returns, 0 is used.
                        switch (requested) {
                            case 0:
                                sensitivity = 0;
                                break;
                            case 1:
                                sensitivity = 1;
                                break;
                            case 2:
                                sensitivity = 2;
                                break;
                            default:
                                Failures.invalidArgument(
                                        NumberMessage.concat(
                                                requested,
                                                "contentSensitivityIndex ",
                                                " not known to the SensitiveContentChannel."));
                                sensitivity = 0;
                                break;
                        }
                        handler.setContentSensitivity(sensitivity);
                        ((MethodResult) result).success(null);
                        return;
                    } catch (IllegalArgumentException | IllegalStateException e) {
                        ((MethodResult) result).error("error", e.getMessage(), null);
                        return;
                    }
                case "SensitiveContent.getContentSensitivity":
                    try {
                        // Known values 0, 1 and 2 are returned unchanged and anything else as 3,
                        // so a handler value of 7 is reported as 3.
                        int current = ((ContentSensitivityHandler) channel.handler).getContentSensitivity();
                        ((MethodResult) result)
                                .success(
                                        current != 0
                                                ? current != 1
                                                        ? current != 2 ? 3 : 2
                                                        : 1
                                                : 0);
                        return;
                    } catch (IllegalArgumentException | IllegalStateException e) {
                        ((MethodResult) result).error("error", e.getMessage(), null);
                        return;
                    }
                case "SensitiveContent.isSupported":
                    ((ContentSensitivityHandler) channel.handler).getClass();
                    if (Build.VERSION.SDK_INT >= 35) {
                        supported = true;
                    }
                    ((MethodResult) result).success(Boolean.valueOf(supported));
                    return;
                default:
                    ((MethodResult) result).notImplemented();
                    return;
            }
        }
    }

    @Override
    public void release() {
        ((TextureRegistry.SurfaceProducer) this.target).release();
        // Cleared after release, so any later surface call on this bridge throws
        // NullPointerException.
        this.target = null;
    }

    @Override
    public void scheduleFrame() {
        ((TextureRegistry.SurfaceProducer) this.target).scheduleFrame();
    }

    /**
     * T is inferred as an unchecked type at the call site and the cast is erased, so the original
     * throwable, checked or not, is rethrown unwrapped; the RuntimeException return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
