/*
 * Tracks one call at a time in static state. answerCall, endLocally and endRemotely check the call
 * id against activeCall, update it, and funnel into cleanUp, which stops the timeout, tone,
 * service, notification and call screen. Events pass through sendEvent, which holds them in
 * pendingEvents while no engine is attached and posts them on the main thread otherwise.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import eu.zalnorel.messenger.CallActivity;
import eu.zalnorel.messenger.CallForegroundService;
import eu.zalnorel.messenger.MainActivity;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CallManager {

    public static InvokeChannel channel;
    /**
     * While false, events are queued and endLocally sends the decline over HTTP itself.
     */
    public static boolean engineAttached;
    public static TimeoutTask timeoutTask;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ArrayList pendingEvents = new ArrayList();
    /**
     * The only call this class acts on; null when none is in progress.
     */
    public static CallInfo activeCall;

    public static final void answerCall(Context context, String callId) {
        Context applicationContext = context.getApplicationContext();
        CallInfo callInfo = activeCall;
        // An id that does not match the tracked call is only logged, with no cleanup.
        if (callInfo == null || !callInfo.callId.equals(callId)) {
            AppLogger appLogger = AppLogger.INSTANCE;
            appLogger.log(applicationContext, "answer for a call we do not have: " + callId);
            return;
        }
        final CallInfo callInfo2 = callInfo;
        callInfo2.answered = true;
        AppLogger.INSTANCE.log(applicationContext, "answered " + callId);
        int notificationId = CallForegroundService.NOTIFICATION_ID;
        Intent serviceIntent = new Intent(applicationContext, (Class<?>) CallForegroundService.class);
        serviceIntent.putExtra("call_id", callId);
        serviceIntent.putExtra("caller_name", callInfo2.callerName);
        serviceIntent.putExtra("ringing", false);
        // From API 26 a foreground start is used, since apps in the background may not start plain
        // services there.
        if (Build.VERSION.SDK_INT >= 26) {
            ServiceLauncher.startForegroundService(applicationContext, serviceIntent);
        } else {
            applicationContext.startService(serviceIntent);
        }
        KeyValue[] entries = new KeyValue[2];
        entries[0] = new KeyValue("call_id", callId);
        String deviceId = callInfo2.deviceId;
        if (deviceId == null) {
            // A missing device id is sent as an empty string, so the event map holds no null
            // values.
            deviceId = "";
        }
        entries[1] = new KeyValue("device_id", deviceId);
        sendEvent("answer", MapUtils.of(entries));
        final Activity activity = MainActivity.instance;
        if (activity != null) {
            activity.runOnUiThread(new ActivityStateTask(activity, true, 2));
        }
        Intent intent = new Intent(applicationContext, (Class<?>) MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        applicationContext.startActivity(intent);
    }

    public static final void endLocally(Context context, String callId, String reason) {
        Context applicationContext = context.getApplicationContext();
        CallInfo callInfo = activeCall;
        // Even an unknown id runs cleanUp, so leftover notifications and screens for it are
        // cleared.
        if (callInfo == null || !callInfo.callId.equals(callId)) {
            AppLogger appLogger = AppLogger.INSTANCE;
            appLogger.log(applicationContext, "end for a call we do not have: " + callId);
            cleanUp(applicationContext, callId);
            return;
        }
        final CallInfo callInfo2 = callInfo;
        AppLogger appLogger2 = AppLogger.INSTANCE;
        appLogger2.log(applicationContext, "ended locally: " + reason + ", answered=" + callInfo2.answered);
        // With an engine attached, the engine is told via an "end" event; otherwise the decline
        // request is sent directly.
        if (engineAttached) {
            sendEvent("end", MapUtils.of(new KeyValue("call_id", callId), new KeyValue("answered", Boolean.valueOf(callInfo2.answered))));
        } else {
            appLogger2.log(applicationContext, "no engine; declining from native");
            Context appContext = applicationContext.getApplicationContext();
            String baseUrl = appContext.getSharedPreferences("sidetext_call_device", Context.MODE_PRIVATE).getString("base_url", null);
            if (baseUrl == null || baseUrl.length() <= 0) {
                baseUrl = null;
            }
            String token = TokenStore.load(appContext);
            // The call id, the stored base URL and the token must all be non-empty; if any is
            // missing nothing is sent, but the call is still cleared.
            if (callId.length() == 0 || baseUrl == null || baseUrl.length() == 0 || token == null || token.length() == 0) {
                appLogger2.log(appContext, "decline not sent: no identity");
            } else {
                final URL url;
                try {
                    // Trailing slashes are trimmed first, so bases of "<host>/" and "<host>" both
                    // give "<host>/v1/calls/<id>/decline".
                    url = new URL(TextNormalizer.stripTrailing(baseUrl, '/') + "/v1/calls/" + callId + "/decline");
                } catch (Exception unused) {
                    AppLogger.INSTANCE.log(appContext, "decline not sent: bad base url");
                    // A malformed URL ends the same way as the normal path: activeCall is cleared,
                    // then cleanUp runs.
                    activeCall = null;
                    cleanUp(applicationContext, callId);
                    return;
                }
                // The request runs on its own thread because Android forbids network I/O on the
                // main thread.
                new Thread(new DispatchRunnable(url, appContext, token, 4)).start();
            }
        }
        activeCall = null;
        cleanUp(applicationContext, callId);
    }

    public static final void endRemotely(Context context, String callId, String reason) {
        Context applicationContext = context.getApplicationContext();
        AppLogger appLogger = AppLogger.INSTANCE;
        appLogger.log(applicationContext, "ended remotely: ".concat(reason));
        CallInfo callInfo = activeCall;
        // Uses a null-safe comparison: the tracked call is dropped only when its id matches, and
        // cleanUp runs regardless.
        if (ObjectUtils.areEqual(callInfo != null ? callInfo.callId : null, callId)) {
            activeCall = null;
        }
        cleanUp(applicationContext, callId);
    }

    // Queues the event until an engine is attached, otherwise posts it to the main thread.
    public static final void sendEvent(String event, Map map) {
        Map eventEntry = Collections.singletonMap("event", event);
        // The merged map adds the event name under "event" to the given payload.
        LinkedHashMap mutableMap = MapUtils.merge(map, eventEntry);
        if (!engineAttached) {
            pendingEvents.add(mutableMap);
            return;
        }
        MapRunnable mapRunnable = new MapRunnable(8, mutableMap);
        mainHandler.post(mapRunnable);
    }

    public static void cleanUp(Context context, String callId) {
        // Any pending timeout is removed before the field is cleared, so it cannot fire after
        // cleanup.
        Runnable runnable = timeoutTask;
        if (runnable != null) {
            mainHandler.removeCallbacks(runnable);
        }
        timeoutTask = null;
        ToneHolder.INSTANCE.stop();
        final Activity activity = MainActivity.instance;
        if (activity != null) {
            activity.runOnUiThread(new ActivityStateTask(activity, false, 2));
        }
        int notificationId = CallForegroundService.NOTIFICATION_ID;
        context.stopService(new Intent(context, (Class<?>) CallForegroundService.class));
        callId.getClass();
        Object systemService = context.getSystemService("notification");
        systemService.getClass();
        ((NotificationManager) systemService).cancel(callId.hashCode());
        CallActivity callActivity = CallActivity.current;
        // The call screen is closed when its id is empty or equals this call's id; a screen for
        // another call, such as id b while cleaning up a, is left open.
        if (callActivity == null || callActivity.callId.length() > 0 && !ObjectUtils.areEqual(callActivity.callId, callId)) {
            return;
        }
        CallActivity.current = null;
        callActivity.runOnUiThread(new MapRunnable(7, callActivity));
    }
}
