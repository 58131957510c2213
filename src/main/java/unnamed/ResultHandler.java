/*
 * Adapts one callback to a MethodResult reply: the kind fixed at construction picks how the
 * incoming object is cast and delivered, and every branch returns the shared UnitValue instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import eu.zalnorel.messenger.MainActivity;

public final class ResultHandler implements BarcodeCallback {
    public final int kind;
    public final MethodResult result;

    public ResultHandler(MethodResult result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        final MethodResult result = this.result;
        switch(kind) {
            case 0:
                String path = (String) obj;
                MainActivity activity = MainActivity.instance;
                result.success(path);
                return unit;
            case 1:
                final ResponseData response = (ResponseData) obj;
                // The reply is posted to the main looper's queue and is not sent on the calling
                // thread.
                new Handler(Looper.getMainLooper()).post(new UiThreadReply(21, result, response));
                return unit;
            case 2:
                Exception exc = (Exception) obj;
                // This throws NullPointerException for a null exception, so a null never reaches
                // MethodErrorRunnable.
                exc.getClass();
                new Handler(Looper.getMainLooper()).post(new MethodErrorRunnable(result, exc, 0));
                return unit;
            case 3:
                result.success((String) obj);
                return unit;
            default:
                // Any kind outside 0 to 3 lands here. The reply is always true, whatever the
                // number.
                Integer ret = (Integer) obj;
                result.success(Boolean.TRUE);
                return unit;
        }
    }
}
