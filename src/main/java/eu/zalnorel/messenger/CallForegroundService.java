/*
 * Keeps a foreground service running with one notification for the call named by the call_id
 * extra. While ringing it uses NotificationHelper's notification; otherwise it builds its own
 * ongoing, silent one. It then requests foreground status, first with the microphone type when
 * allowed, then with the phone-call type alone. After startup it only logs reasons the
 * notification might be hidden. Every path returns START_NOT_STICKY.
 */
package eu.zalnorel.messenger;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import java.util.Set;

import unnamed.AppLogger;
import unnamed.ChannelFilter;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;
import unnamed.RadixHelper;
import unnamed.StringJoinHelper;

public final class CallForegroundService extends Service {

    /**
     * Returns null, so the service cannot be bound and is driven only through start intents.
     */
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * On API 29 and above the type is passed; below that it is dropped. Any exception is logged
     * with the type in hex (for example, 132 becomes "84") and returns false, so the caller can
     * retry or stop.
     */
    public final boolean startForegroundCompat(int id, Notification notification, int type) {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                startForeground(id, notification, type);
                return true;
            }
            startForeground(id, notification);
            return true;
        } catch (Exception e) {
            AppLogger logger = AppLogger.INSTANCE;
            RadixHelper.checkRadix(16);
            String hex = Integer.toString(type, 16);
            hex.getClass();
            String className = e.getClass().getSimpleName();
            String message = e.getMessage();
            logger.log(this, StringJoinHelper.builderOf("startForeground refused for 0x", hex, ": ", className, ": ")
                    .append(message).toString());
            return false;
        }
    }

    public static final int NOTIFICATION_ID = 0;

    public int onStartCommand(Intent intent, int flags, int startId) {
        String callId = intent != null ? intent.getStringExtra("call_id") : null;
        // A missing intent, a missing extra or an empty id stops the service, because the id is
        // needed for the notification id below.
        if (callId == null || callId.length() == 0) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String callerName = intent.getStringExtra("caller_name");
        // Defaults to true, so an intent without this extra gets the ringing notification.
        boolean ringing = intent.getBooleanExtra("ringing", true);
        Notification notification;
        if (ringing) {
            notification = NotificationHelper.buildCallNotification(this, callId, callerName);
        } else {
            NotificationHelper.ensureChannel(this, NotificationHelper.getCallChannelId(this));
            String nameText;
            if (callerName != null) {
                nameText = callerName.length() > 0 ? callerName : null;
                // An empty or missing caller name falls back to the string resource, as on the
                // call screen.
                nameText = nameText != null ? nameText : getString(R.string.call_unknown_caller);
                nameText.getClass();
            } else {
                nameText = getString(R.string.call_unknown_caller);
                nameText.getClass();
            }
            NotificationBuilder builder = new NotificationBuilder(this, NotificationHelper.getCallChannelId(this));
            builder.notification.icon = R.mipmap.ic_launcher;
            builder.contentTitle = NotificationBuilder.limitLength(nameText);
            builder.contentText = NotificationBuilder.limitLength(getString(R.string.call_incoming_status));
            builder.category = "call";
            // Marked silent and placed in the call category, so this notification makes no sound.
            builder.silent = true;
            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
            // Tapping this notification opens MainActivity, not the call screen.
            Intent reopen = new Intent(this, MainActivity.class);
            reopen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent content = PendingIntent.getActivity(this, 0, reopen, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            content.getClass();
            builder.contentIntent = content;
            android.app.Notification raw = builder.build();
            raw.getClass();
            notification = raw;
        }
        // The microphone type is requested only after ringing ends and only if RECORD_AUDIO is
        // granted. While ringing, hasMic stays false even if the permission exists.
        boolean hasMic = !ringing && checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        // phone call type, plus the microphone type once in the call with the permission
        int requested = hasMic ? ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL | ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE : ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL;
        if (!ringing && !hasMic) {
            AppLogger.INSTANCE.log(this, "in call without the microphone type");
        }
        // The notification id is derived from the call id, so a restart for the same call (for
        // example, from ringing to in-call) reuses the same notification id.
        int id = callId.hashCode();
        // Tries the requested type first, then the phone-call type alone. The service stops only
        // if both attempts throw.
        if (!(startForegroundCompat(id, notification, requested) || startForegroundCompat(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL))) {
            stopSelf();
            return START_NOT_STICKY;
        }
        AppLogger logger = AppLogger.INSTANCE;
        logger.log(this, "foreground service up, ringing=" + ringing + " microphone=" + hasMic);
        NotificationManager manager = getSystemService(NotificationManager.class);
        // Foreground start has already succeeded by this point. The checks below only log and do
        // not change the outcome.
        if (!manager.areNotificationsEnabled()) {
            logger.log(this, "notifications are switched off for this app");
            return START_NOT_STICKY;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            Set filter = ChannelFilter.CHANNELS;
            SharedPreferences sounds = getSharedPreferences("sidetext_sounds", MODE_PRIVATE);
            // The channel id follows the system_ring sound preference. An importance of 0 is
            // logged as the channel being switched off.
            String channelId = sounds.getBoolean("system_ring", false) ? "calls_system" : "calls_ring";
            NotificationChannel channel = manager.getNotificationChannel(channelId);
            if (channel != null) {
                int importance = channel.getImportance();
                if (importance == NotificationManager.IMPORTANCE_NONE) {
                    logger.log(this, "the calls channel is switched off");
                }
            }
        }
        return START_NOT_STICKY;
    }
}
