/*
 * Receives push messages and routes them by content. A message with a call_id goes to
 * handleCallPush. That method either ends the call through CallManager, or, for a call id that is
 * not already active, records the call, arms a 60-second timeout, shows the call notification and
 * ring screen, starts CallForegroundService, reports ringing to the server and sends an "incoming"
 * event. Any other message is dropped while the app is in the foreground. Otherwise its
 * body_loc_key picks one of five notifications: invite request, invite granted, channel post,
 * follower, or conversation message/reaction. Follower and message pushes also enqueue
 * PushEnrichmentWorker with the push fields as input data.
 */
package eu.zalnorel.messenger;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppLogger;
import unnamed.CallActivityIntents;
import unnamed.CallInfo;
import unnamed.CallManager;
import unnamed.DispatchRunnable;
import unnamed.FallbackLogger;
import unnamed.KeyValue;
import unnamed.MapUtils;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;
import unnamed.ObjectUtils;
import unnamed.ServiceLauncher;
import unnamed.TextNormalizer;
import unnamed.TimeoutTask;
import unnamed.TokenStore;

public final class SidetextMessagingService extends FirebaseMessagingService {
    /**
     * Call pushes are checked before the foreground test, so they ring even while the app is open.
     * Every other kind of push returns early at that test.
     */
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        // The presence of call_id alone selects the call path. The "ended" field is only logged
        // here; handleCallPush decides what it means.
        String callId = (String) message.getData().get("call_id");
        if (callId != null) {
            AppLogger appLogger = AppLogger.INSTANCE;
            Context applicationContext = getApplicationContext();
            applicationContext.getClass();
            appLogger.log(applicationContext, "push in: call " + callId + " ended=" + message.getData().get("ended"));
            // Any exception from handleCallPush, such as a ClassCastException from a non-String
            // value in the data map, is logged by class name and message and not rethrown.
            try {
                Map data = message.getData();
                data.getClass();
                handleCallPush(callId, data);
                return;
            } catch (Exception e) {
                AppLogger errorLogger = AppLogger.INSTANCE;
                Context errorContext = getApplicationContext();
                errorContext.getClass();
                String simpleName = e.getClass().getSimpleName();
                String errorMessage = e.getMessage();
                errorLogger.log(errorContext, "handling the call push threw: " + simpleName + ": " + errorMessage);
                return;
            }
        }
        // getMyMemoryState fills a fresh RunningAppProcessInfo with this process's own importance.
        // The ActivityManager is only cast and null-checked; it is not queried.
        Object systemService = getSystemService("activity");
        systemService.getClass();
        ActivityManager activityManager = (ActivityManager) systemService;
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        // Notifications are only posted while the app is not in the foreground.
        if (runningAppProcessInfo.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            return;
        }
        // Invite requests are handled after the whole if-block below, at the end of the method,
        // because that block only runs for the other keys.
        boolean isInviteRequest = ObjectUtils.areEqual(message.getData().get("body_loc_key"), "notification_invite_request");
        // The silent channel is the fallback. The branches below replace it with the message
        // channel only when the "master" preference is on. With notifications switched off, a
        // notification is still posted, but on this silent channel.
        String notificationChannel = "messages_silent";
        if (!isInviteRequest) {
            if (ObjectUtils.areEqual(message.getData().get("body_loc_key"), "notification_invite_granted")) {
                FallbackLogger fallbackLogger = FallbackLogger.INSTANCE;
                Context logContext = getApplicationContext();
                logContext.getClass();
                fallbackLogger.log(logContext, "push in: invite granted");
                Context context = getApplicationContext();
                context.getClass();
                NotificationHelper.ensureDefaultChannel(context);
                // A missing "master" preference counts as on.
                if (context.getSharedPreferences("sidetext_notification_prefs", Context.MODE_PRIVATE).getBoolean("master", true)) {
                    notificationChannel = NotificationHelper.getMessageChannelId(context);
                }
                NotificationBuilder notificationBuilder = new NotificationBuilder(context, notificationChannel);
                notificationBuilder.notification.icon = R.drawable.sidetext;
                notificationBuilder.contentText = NotificationBuilder.limitLength(context.getString(R.string.notification_invite_granted));
                notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                // Every invite-granted push posts under the same fixed tag "invite-granted".
                NotificationHelper.postNotification(context, "invite-granted", notificationBuilder);
                return;
            }
            if (ObjectUtils.areEqual(message.getData().get("body_loc_key"), "notification_channel_post")) {
                String channelId = (String) message.getData().get("channel_id");
                // A missing channel_id becomes empty, so the length check below logs and then
                // drops the push instead of posting under the bare tag "channel-".
                if (channelId == null) {
                    channelId = "";
                }
                FallbackLogger fallbackLogger = FallbackLogger.INSTANCE;
                Context logContext = getApplicationContext();
                logContext.getClass();
                fallbackLogger.log(logContext, "push in: channel post, channel ".concat(channelId));
                if (channelId.length() > 0) {
                    Context context = getApplicationContext();
                    context.getClass();
                    String sound = (String) message.getData().get("sound");
                    NotificationHelper.ensureDefaultChannel(context);
                    // resolveMessageChannel receives the push's sound, which may be null, and an
                    // inverted flag that is true when the master switch is off.
                    NotificationBuilder notificationBuilder = new NotificationBuilder(context, NotificationHelper.resolveMessageChannel(context, sound, !context.getSharedPreferences("sidetext_notification_prefs", Context.MODE_PRIVATE).getBoolean("master", true)));
                    notificationBuilder.notification.icon = R.drawable.sidetext;
                    notificationBuilder.contentText = NotificationBuilder.limitLength(context.getString(R.string.notification_channel_post));
                    notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                    // The channel id is prefixed twice. For channel "42", tapping opens the target
                    // "channel:42", and the notification tag is "channel-42".
                    notificationBuilder.contentIntent = NotificationHelper.createConversationIntent(context, "channel:".concat(channelId));
                    NotificationHelper.postNotification(context, "channel-" + channelId, notificationBuilder);
                    return;
                }
                return;
            }
            if (ObjectUtils.areEqual(message.getData().get("body_loc_key"), "notification_fediverse_follower")) {
                FallbackLogger fallbackLogger = FallbackLogger.INSTANCE;
                Context logContext = getApplicationContext();
                logContext.getClass();
                fallbackLogger.log(logContext, "push in: follower outside Sidetext");
                String sound = (String) message.getData().get("sound");
                Context context = getApplicationContext();
                context.getClass();
                // The follower notification is shown at once, passing null as the second argument.
                // The worker enqueued below then gets follower=true and the same sound for later
                // processing.
                NotificationHelper.showFollowerNotification(context, null, sound);
                Context workContext = getApplicationContext();
                workContext.getClass();
                WorkManager workScheduler = WorkManager.getInstance(workContext);
                OneTimeWorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.Builder(PushEnrichmentWorker.class);
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("follower", Boolean.TRUE);
                linkedHashMap.put("sound", sound);
                Data inputData = new Data(linkedHashMap);
                // The input data is validated before it is attached to the work spec; the message
                // path below does the same.
                Data.toByteArrayInternal(inputData);
                workRequestBuilder.workSpec.input = inputData;
                workScheduler.enqueue(workRequestBuilder.build());
                return;
            }
            // Every other body_loc_key, including a missing one, falls through to conversation
            // handling. Without a conversation_id the push is ignored and nothing is logged.
            String conversationId = (String) message.getData().get("conversation_id");
            if (conversationId == null) {
                return;
            }
            FallbackLogger logger = FallbackLogger.INSTANCE;
            Context logContext = getApplicationContext();
            logContext.getClass();
            logger.log(logContext, "push in: message " + message.getData().get("message_id") + " conv " + conversationId);
            String sound = (String) message.getData().get("sound");
            // The lottery flag only adds a log line here. It is otherwise passed on to the
            // conversation notification and to the worker input.
            boolean isLottery = ObjectUtils.areEqual(message.getData().get("body_loc_key"), "notification_lottery_result");
            if (isLottery) {
                Context lotteryContext = getApplicationContext();
                lotteryContext.getClass();
                logger.log(lotteryContext, "push in: lottery result");
            }
            boolean isReaction = ObjectUtils.areEqual(message.getData().get("body_loc_key"), "notification_new_reaction");
            String reactedMessageId = (String) message.getData().get("message_id");
            // The reaction notification needs both the reaction key and a message_id, because its
            // tag is built from the id. A reaction push without a message_id gets the plain
            // conversation notification instead.
            if (!isReaction || reactedMessageId == null) {
                Context context = getApplicationContext();
                context.getClass();
                NotificationHelper.showConversationNotification(context, conversationId, sound, isLottery);
            } else {
                Context reactionLogContext = getApplicationContext();
                reactionLogContext.getClass();
                logger.log(reactionLogContext, "push in: reaction");
                Context context = getApplicationContext();
                context.getClass();
                NotificationHelper.ensureDefaultChannel(context);
                // This picks the channel the same way as the channel-post branch, from the sound
                // and the inverted master switch.
                NotificationBuilder notificationBuilder = new NotificationBuilder(context, NotificationHelper.resolveMessageChannel(context, sound, !context.getSharedPreferences("sidetext_notification_prefs", Context.MODE_PRIVATE).getBoolean("master", true)));
                notificationBuilder.notification.icon = R.drawable.sidetext;
                notificationBuilder.contentText = NotificationBuilder.limitLength(context.getString(R.string.notification_new_reaction));
                notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                notificationBuilder.contentIntent = NotificationHelper.createConversationIntent(context, conversationId);
                // Each reacted message gets its own tag; message "m1" gives "reaction-m1".
                NotificationHelper.postNotification(context, "reaction-".concat(reactedMessageId), notificationBuilder);
            }
            // message_id is read again for the worker. When it is absent, the plain notification
            // posted above is left as it is and no enrichment is scheduled.
            String messageId = (String) message.getData().get("message_id");
            if (messageId == null) {
                Context noWorkerContext = getApplicationContext();
                noWorkerContext.getClass();
                logger.log(noWorkerContext, "no message_id: plain stays, no worker");
                return;
            }
            OneTimeWorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.Builder(PushEnrichmentWorker.class);
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("conversation_id", conversationId);
            linkedHashMap.put("message_id", messageId);
            linkedHashMap.put("sound", sound);
            // The worker always receives these five keys. sound may be null; lottery and reaction
            // are boxed booleans.
            linkedHashMap.put("lottery", Boolean.valueOf(isLottery));
            linkedHashMap.put("reaction", Boolean.valueOf(isReaction));
            Data inputData = new Data(linkedHashMap);
            Data.toByteArrayInternal(inputData);
            workRequestBuilder.workSpec.input = inputData;
            // The request is built and then enqueued through the application-context
            // WorkManager.
            OneTimeWorkRequest workRequest = workRequestBuilder.build();
            Context workContext = getApplicationContext();
            workContext.getClass();
            WorkManager.getInstance(workContext).enqueue(workRequest);
            return;
        }
        FallbackLogger fallbackLogger = FallbackLogger.INSTANCE;
        Context logContext = getApplicationContext();
        logContext.getClass();
        fallbackLogger.log(logContext, "push in: invite request");
        Context context = getApplicationContext();
        context.getClass();
        NotificationHelper.ensureDefaultChannel(context);
        String inviteChannel;
        // The invite-request notification uses the message channel only when both "master" and
        // "invite_requests" are on, and each defaults to on. Otherwise it uses
        // notificationChannel, which is still "messages_silent" at this point, because only the
        // non-invite branches reassign it.
        if (!context.getSharedPreferences("sidetext_notification_prefs", Context.MODE_PRIVATE).getBoolean("master", true) || !context.getSharedPreferences("sidetext_notification_prefs", Context.MODE_PRIVATE).getBoolean("invite_requests", true)) {
            inviteChannel = notificationChannel;
        } else {
            inviteChannel = NotificationHelper.getMessageChannelId(context);
        }
        NotificationBuilder notificationBuilder = new NotificationBuilder(context, inviteChannel);
        notificationBuilder.notification.icon = R.drawable.sidetext;
        notificationBuilder.contentText = NotificationBuilder.limitLength(context.getString(R.string.notification_invite_request));
        notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        // All invite requests share the fixed tag "invite-requests".
        NotificationHelper.postNotification(context, "invite-requests", notificationBuilder);
    }

    /**
     * This override only throws when the received string is null and otherwise does nothing with
     * it.
     */
    @Override
    public final void onNewToken(String token) {
        token.getClass();
    }

    /**
     * Expects a non-null data map; the caller checks it. An "ended" value of "true" takes
     * precedence over ringing, and the call is then handed to CallManager.endRemotely with
     * end_reason, or "ended" when that is absent.
     */
    public final void handleCallPush(String callId, Map data) {
        if (ObjectUtils.areEqual(data.get("ended"), "true")) {
            Context applicationContext = getApplicationContext();
            applicationContext.getClass();
            String endReason = (String) data.get("end_reason");
            if (endReason == null) {
                endReason = "ended";
            }
            CallManager.endRemotely(applicationContext, callId, endReason);
            return;
        }
        Context applicationContext = getApplicationContext();
        applicationContext.getClass();
        // A missing conversation_id becomes empty, so CallInfo and the incoming event always get a
        // non-null value. caller_name and device_id may stay null.
        String conversationId = (String) data.get("conversation_id");
        if (conversationId == null) {
            conversationId = "";
        }
        String callerName = (String) data.get("caller_name");
        String deviceId = (String) data.get("device_id");
        Context appContext = applicationContext.getApplicationContext();
        CallInfo activeCall = CallManager.activeCall;
        // Duplicate rings are detected by comparing the active call's id with this one; no active
        // call compares as null. A repeated push for the same call only logs at the end, so the
        // timeout, notification and acknowledgement are not redone.
        if (!ObjectUtils.areEqual(activeCall != null ? activeCall.callId : null, callId)) {
            // The new CallInfo replaces any different active call, and its last argument is false.
            CallManager.activeCall = new CallInfo(callId, conversationId, callerName, deviceId, false);
            AppLogger appLogger = AppLogger.INSTANCE;
            appContext.getClass();
            appLogger.log(appContext, "ring ".concat(callId));
            // The pending timeout is cancelled before a new one is posted, so at most one is
            // queued. Without this, a previous call's timer could fire during the new call.
            TimeoutTask timeoutTask = CallManager.timeoutTask;
            if (timeoutTask != null) {
                CallManager.mainHandler.removeCallbacks(timeoutTask);
            }
            CallManager.timeoutTask = null;
            TimeoutTask newTimeoutTask = new TimeoutTask(15, callId, appContext);
            CallManager.timeoutTask = newTimeoutTask;
            // The timeout fires 60000 ms, that is 60 seconds, after the ring.
            CallManager.mainHandler.postDelayed(newTimeoutTask, 60000L);
            // The notification id is callId.hashCode(), so the same call id always maps to the
            // same id.
            NotificationHelper.getNotificationManager(appContext).notify(callId.hashCode(), NotificationHelper.buildCallNotification(appContext, callId, callerName));
            CallActivity callActivity = CallActivity.current;
            // canUseFullScreenIntent exists only from API 34; on earlier versions the permission
            // is taken as granted.
            boolean canUseFullScreenIntent = Build.VERSION.SDK_INT >= 34 ? ((NotificationManager) appContext.getSystemService("notification")).canUseFullScreenIntent() : true;
            AppLogger ringLogger = AppLogger.INSTANCE;
            if (!canUseFullScreenIntent) {
                ringLogger.log(appContext, "no full-screen intent permission; notification only");
            } else {
                // A failing startActivity is only logged, so the foreground service, the
                // acknowledgement and the event below still run.
                try {
                    appContext.startActivity(CallActivityIntents.newIntent(appContext, callId, callerName));
                    ringLogger.log(appContext, "ring screen started");
                } catch (Exception e) {
                    AppLogger errorLogger = AppLogger.INSTANCE;
                    String simpleName = e.getClass().getSimpleName();
                    String errorMessage = e.getMessage();
                    errorLogger.log(appContext, "ring screen refused: " + simpleName + ": " + errorMessage);
                }
            }
            try {
                Intent intent = new Intent(appContext, CallForegroundService.class);
                intent.putExtra("call_id", callId);
                intent.putExtra("caller_name", callerName);
                intent.putExtra("ringing", true);
                // From API 26 the service is started through
                // ServiceLauncher.startForegroundService; older versions use a plain startService.
                // Any failure is logged and the call setup continues.
                if (Build.VERSION.SDK_INT >= 26) {
                    ServiceLauncher.startForegroundService(appContext, intent);
                } else {
                    appContext.startService(intent);
                }
            } catch (Exception e) {
                AppLogger errorLogger = AppLogger.INSTANCE;
                String simpleName = e.getClass().getSimpleName();
                String errorMessage = e.getMessage();
                errorLogger.log(appContext, "foreground service refused: " + simpleName + ": " + errorMessage);
            }
            Context deviceContext = appContext.getApplicationContext();
            deviceContext.getClass();
            // The server base URL comes from the sidetext_call_device preferences. An empty stored
            // value is treated the same as a missing one.
            String storedBaseUrl = deviceContext.getSharedPreferences("sidetext_call_device", Context.MODE_PRIVATE).getString("base_url", null);
            String baseUrl;
            if (storedBaseUrl != null && storedBaseUrl.length() > 0) {
                baseUrl = storedBaseUrl;
            } else {
                baseUrl = null;
            }
            URL url = null;
            if (callId.length() != 0 && baseUrl != null && baseUrl.length() != 0) {
                // Trailing slashes are removed before the path is appended. Base "B/" and call id
                // "abc" give "B/v1/calls/abc/ringing".
                String trimmedBaseUrl = TextNormalizer.stripTrailing(baseUrl, '/');
                try {
                    url = new URL(trimmedBaseUrl + "/v1/calls/" + callId + "/ringing");
                } catch (Exception ignored) {
                }
            }
            String callToken = TokenStore.load(deviceContext);
            // Ringing is acknowledged only when the URL, device_id and the stored token are all
            // non-empty. The request runs on a new thread, so this method does not wait for it.
            if (url != null && deviceId != null && deviceId.length() != 0 && callToken != null && callToken.length() != 0) {
                new Thread(new DispatchRunnable(url, deviceId, callToken, 5)).start();
            } else {
                Log.w("SidetextCallRing", "ring not acknowledged: this install has no call identity");
            }
            KeyValue callIdPair = new KeyValue("call_id", callId);
            KeyValue conversationPair = new KeyValue("conversation_id", conversationId);
            String deviceIdValue;
            if (deviceId == null) {
                deviceIdValue = "";
            } else {
                deviceIdValue = deviceId;
            }
            // The incoming event always carries three entries, with device_id sent as "" when the
            // push had none.
            CallManager.sendEvent("incoming", MapUtils.of(callIdPair, conversationPair, new KeyValue("device_id", deviceIdValue)));
            return;
        }
        // Reached only when this call id is already the active call.
        AppLogger appLogger = AppLogger.INSTANCE;
        appContext.getClass();
        appLogger.log(appContext, "ring repeated for ".concat(callId));
    }
}
