/*
 * Answers method calls arriving from the Dart side by reading or writing shared preferences,
 * starting services and activities, playing sounds and touching the clipboard, and sends each
 * answer back through the given result. One instance serves one channel: onMethodCall switches on
 * handlerId and passes the call to the matching block, which then switches on the method name.
 * State shared across calls lives in static holders such as CallManager, SoundManager, ToneHolder
 * and DocumentPickerState, and in fields on the activity. Most branches answer at once, but
 * several keep the result to answer later: the permission requests, the document picker, token
 * fetching, sound installing and clipboard reading.
 */
package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.google.firebase.messaging.FirebaseMessaging;

import eu.zalnorel.messenger.CallForegroundService;
import eu.zalnorel.messenger.MainActivity;
import eu.zalnorel.messenger.R;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * One class serves every channel, so a new method goes into the block for its handlerId, and an
 * unknown name in any block must end in notImplemented rather than leave the caller waiting.
 */
public final class PlatformMethodHandler implements MethodCallHandler {
    /**
     * Chooses the method set: 0 sounds, 1 calls, 2 notifications and key storage, 3 save-as, 4
     * clipboard images, 5 privacy flags; any other value reaches the default block, which serves
     * only getSharedSubject.
     */
    public final int handlerId;
    /**
     * Every block gets its contexts, system services, permission checks and one-shot values from
     * this activity, so the handler only works while that activity object exists.
     */
    public final MainActivity activity;

    /**
     * Nothing here checks the id, so an id with no matching case quietly gets the default block.
     */
    public PlatformMethodHandler(MainActivity activity, int handlerId) {
        this.handlerId = handlerId;
        this.activity = activity;
    }

    /**
     * Handles call signalling, all in shared static state: startCall records the active call and
     * starts the call service, reportConnected restarts that service for the matching call,
     * endCall clears the call, and attach flushes the events that were queued before the Dart side
     * was ready.
     */
    private final void handleCallMethod(MethodCall call, MethodResult result) {
        MainActivity activity = this.activity;
        String method = call.method;
        if (method != null) {
            switch (method) {
                case "startCall": {
                    // A non-map argument or a missing or non-string call_id skips all the work
                    // below, but the caller still gets success.
                    Map map = call.arguments instanceof Map ? (Map) call.arguments : null;
                    Object obj = map != null ? map.get("call_id") : null;
                    String callId = obj instanceof String ? (String) obj : null;
                    if (callId != null) {
                        Context applicationContext = activity.getApplicationContext();
                        Object nameObj = map.get("name");
                        String callerName = nameObj instanceof String ? (String) nameObj : null;
                        Context appContext = applicationContext.getApplicationContext();
                        // Overwrites any call already recorded, with no check, so the latest
                        // startCall wins; reportConnected later reads callerName back from this
                        // object.
                        CallManager.activeCall = new CallInfo(callId, "", callerName, null, true);
                        AppLogger.INSTANCE.log(appContext, "placing ".concat(callId));
                        Intent intent = new Intent(appContext, CallForegroundService.class);
                        intent.putExtra("call_id", callId);
                        intent.putExtra("caller_name", callerName);
                        intent.putExtra("ringing", false);
                        // From API 26 a background app has to start a service as a foreground
                        // service, so the helper is used there and plain startService below it.
                        if (Build.VERSION.SDK_INT >= 26) {
                            ServiceLauncher.startForegroundService(appContext, intent);
                        } else {
                            appContext.startService(intent);
                        }
                        // The lock plus the null check mean repeated startCall calls never stack a
                        // second generator on top of one that is already playing.
                        synchronized (ToneHolder.INSTANCE) {
                            if (ToneHolder.toneGenerator == null) {
                                try {
                                    ToneHolder.toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 70);
                                    ToneHolder.toneGenerator.startTone(ToneGenerator.TONE_SUP_RINGTONE);
                                } catch (Exception unused) {
                                    // Clearing the field after a failed create or start lets a
                                    // later startCall try again instead of keeping a broken
                                    // generator.
                                    ToneHolder.toneGenerator = null;
                                }
                            }
                        }
                    }
                    // Answers at once, before the service or the tone are known to be running, so
                    // success only means the request was accepted.
                    result.success(null);
                    return;
                }
                // Reads under the logger's monitor, the same one dropNativeTrail takes, so a peek
                // never sees the list halfway through a rewrite.
                case "peekNativeTrail": {
                    AppLogger logger = AppLogger.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
                    List lines;
                    synchronized (logger) {
                        SharedPreferences prefs = applicationContext.getApplicationContext()
                                .getSharedPreferences("sidetext_call_trail", Context.MODE_PRIVATE);
                        lines = AppLogger.readTrail(prefs);
                    }
                    result.success(lines);
                    return;
                }
                case "isDeviceLocked": {
                    KeyguardManager systemService = activity.getSystemService(KeyguardManager.class);
                    // If no keyguard service is returned, the answer is false, so the device is
                    // reported as unlocked.
                    Boolean locked = systemService != null ? systemService.isKeyguardLocked() : false;
                    result.success(locked);
                    return;
                }
                // Forgets the active call only when its id matches, so a late end for an older
                // call never clears a newer one; cleanUp runs for the given id either way.
                // Example: active "a", endCall("b") leaves "a" active and cleans up "b".
                case "endCall": {
                    Map map = call.arguments instanceof Map ? (Map) call.arguments : null;
                    Object obj = map != null ? map.get("call_id") : null;
                    String callId = obj instanceof String ? (String) obj : null;
                    if (callId != null) {
                        Context applicationContext = activity.getApplicationContext();
                        Context appContext = applicationContext.getApplicationContext();
                        AppLogger.INSTANCE.log(appContext, "dart ended ".concat(callId));
                        CallInfo current = CallManager.activeCall;
                        // ObjectUtils.areEqual is used because the current call may be null, in which
                        // case the comparison is just false.
                        if (ObjectUtils.areEqual(current != null ? current.callId : null, callId)) {
                            CallManager.activeCall = null;
                        }
                        CallManager.cleanUp(appContext, callId);
                    }
                    result.success(null);
                    return;
                }
                // Setting engineAttached before draining the queue is needed so that anything
                // checking the flag stops queuing; the snapshot is taken and the list cleared at
                // once, and each event is then posted to the main handler in its original order.
                case "attach": {
                    Context applicationContext = activity.getApplicationContext();
                    CallManager.engineAttached = true;
                    ArrayList pendingEvents = CallManager.pendingEvents;
                    AppLogger.INSTANCE.log(applicationContext, "dart attached, " + pendingEvents.size() + " held");
                    Iterable snapshot = CollectionUtils.snapshot(pendingEvents);
                    pendingEvents.clear();
                    // Replay the events that arrived before the Dart side was attached
                    for (Map event : (Iterable<Map>) snapshot) {
                        CallManager.mainHandler.post(new MapRunnable(8, event));
                    }
                    result.success(null);
                    return;
                }
                // Accepted with no work, so the Dart side can call it without a notImplemented
                // error.
                case "beginEnding":
                    result.success(null);
                    return;
                // Below API 34 the answer is always true; on 34 and later it is whatever
                // canUseFullScreenIntent reports for this app.
                case "canRingFullScreen": {
                    Context applicationContext = activity.getApplicationContext();
                    boolean allowed = true;
                    if (Build.VERSION.SDK_INT >= 34) {
                        allowed = ((NotificationManager) applicationContext.getSystemService("notification"))
                                .canUseFullScreenIntent();
                    }
                    result.success(allowed);
                    return;
                }
                // Already granted is answered true at once; otherwise the result is parked on the
                // activity and this method returns without answering it.
                case "ensureMicrophone": {
                    if (activity.checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                        result.success(Boolean.TRUE);
                        return;
                    }
                    // Any request still waiting is answered false first, so an earlier caller is
                    // never left hanging when a second request takes its slot.
                    MethodResult pending = activity.pendingMicrophoneResult;
                    if (pending != null) {
                        pending.success(Boolean.FALSE);
                    }
                    activity.pendingMicrophoneResult = result;
                    AppLogger.INSTANCE.log(activity.getApplicationContext(), "asking for the microphone");
                    // The request code differs from the one requestPermission uses, which lets the
                    // two permission replies be told apart.
                    activity.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 5151);
                    return;
                }
                // Restarts the call service only when the id matches the active call, reusing the
                // caller name stored by startCall; an id that doesn't match or a missing id still
                // gets success.
                case "reportConnected": {
                    Map map = call.arguments instanceof Map ? (Map) call.arguments : null;
                    Object obj = map != null ? map.get("call_id") : null;
                    String callId = obj instanceof String ? (String) obj : null;
                    if (callId != null) {
                        Context applicationContext = activity.getApplicationContext();
                        Context appContext = applicationContext.getApplicationContext();
                        ToneHolder.INSTANCE.stop();
                        CallInfo current = CallManager.activeCall;
                        // Unlike endCall, this check fails straight away when there is no active
                        // call.
                        if (current != null && current.callId.equals(callId)) {
                            AppLogger.INSTANCE.log(appContext, "connected ".concat(callId));
                            String callerName = current.callerName;
                            Intent intent = new Intent(appContext, CallForegroundService.class);
                            intent.putExtra("call_id", callId);
                            intent.putExtra("caller_name", callerName);
                            intent.putExtra("ringing", false);
                            if (Build.VERSION.SDK_INT >= 26) {
                                ServiceLauncher.startForegroundService(appContext, intent);
                            } else {
                                appContext.startService(intent);
                            }
                        }
                    }
                    result.success(null);
                    return;
                }
                // Drops the oldest count lines from the native trail and writes back the rest.
                // Example: five lines and a count of 2 keep lines three to five; a count of 5 or
                // more writes an empty value.
                case "dropNativeTrail": {
                    AppLogger logger = AppLogger.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
                    // A missing or non-Integer argument becomes 0, which leaves the trail
                    // unchanged.
                    Integer count = call.arguments instanceof Integer ? (Integer) call.arguments : null;
                    int dropCount = count != null ? count : 0;
                    synchronized (logger) {
                        if (dropCount > 0) {
                            SharedPreferences prefs = applicationContext.getApplicationContext()
                                    .getSharedPreferences("sidetext_call_trail", Context.MODE_PRIVATE);
                            List trail = AppLogger.readTrail(prefs);
                            List rest = dropCount >= trail.size() ? EmptyListHolder.INSTANCE
                                    : CollectionUtils.drop(dropCount, trail);
                            // The whole remaining trail is written back as one newline-joined
                            // string under the lines key, replacing the old value.
                            prefs.edit().putString("lines",
                                    CollectionUtils.joinToString(rest, "\n", null, null, null, 62)).apply();
                        }
                    }
                    result.success(null);
                    return;
                }
                // Accepted with no work, like beginEnding.
                case "endEnding":
                    result.success(null);
                    return;
                // Only API 34 and later get the settings screen; if it can't be opened the error
                // is swallowed, and the caller gets success on every path.
                case "openFullScreenSettings":
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            Intent appIntent = new Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT",
                                    Uri.parse(new StringBuilder().append("package:").append(activity.getPackageName()).toString()));
                            activity.startActivity(appIntent);
                        } catch (Exception unused) {
                        }
                    }
                    result.success(null);
                    return;
                // Always answers null, whatever the arguments are.
                case "audioRoute":
                    result.success(null);
                    return;
                // Always true; the device is never checked.
                case "hasEarpiece":
                    result.success(Boolean.TRUE);
                    return;
                default:
                    break;
            }
        }
        // Reached for a null method name and for any name without a case.
        result.notImplemented();
    }

    /**
     * Handles notifications, sound files and the encrypted stores; the checked exceptions from the
     * keystore and cipher work are not caught here, so they go up to onMethodCall's caller and no
     * answer is sent.
     */
    private final void handleNotificationMethod(MethodCall call, MethodResult result) throws IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        MainActivity activity = this.activity;
        String method = call.method;
        if (method != null) {
            switch (method) {
                // Same read-under-lock pattern as peekNativeTrail, but on the push trail and the
                // FallbackLogger monitor.
                case "peekPushTrail": {
                    FallbackLogger fallbackLogger = FallbackLogger.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
                    List lines;
                    synchronized (fallbackLogger) {
                        SharedPreferences prefs = applicationContext.getApplicationContext()
                                .getSharedPreferences("sidetext_push_trail", Context.MODE_PRIVATE);
                        lines = FallbackLogger.readTrail(prefs);
                    }
                    result.success(lines);
                    return;
                }
                // Removes both the user id and the sealed secret in one edit, so hasE2eeKeyMirror
                // reports false afterwards; the keystore key stays in place.
                case "clearE2eeKeyMirror": {
                    Context applicationContext = activity.getApplicationContext();
                    applicationContext.getSharedPreferences("sidetext_e2ee_key", Context.MODE_PRIVATE).edit().remove("user_id").remove("secret").apply();
                    result.success(null);
                    return;
                }
                // Deletes this app's notification channels whose id ChannelFilter.soundNameFor
                // accepts (only from API 26, where channels exist), then deletes every file in the
                // sounds folder.
                case "clearSounds": {
                    Context applicationContext = activity.getApplicationContext();
                    if (Build.VERSION.SDK_INT >= 26) {
                        NotificationManager notificationManager =
                                (NotificationManager) applicationContext.getSystemService("notification");
                        for (NotificationChannel channel : notificationManager.getNotificationChannels()) {
                            String id = channel.getId();
                            if (ChannelFilter.soundNameFor(id) != null) {
                                notificationManager.deleteNotificationChannel(channel.getId());
                            }
                        }
                    }
                    File dir = new File(applicationContext.getFilesDir(), "sounds");
                    // mkdirs makes sure the folder exists, and the null check below covers
                    // listFiles failing, so an empty or missing folder means nothing is deleted.
                    dir.mkdirs();
                    File[] files = dir.listFiles();
                    if (files == null) {
                        files = new File[0];
                    }
                    for (File file : files) {
                        file.delete();
                    }
                    result.success(null);
                    return;
                }
                // Lists installed sounds by file name without the .m4a suffix. Example: "ring.m4a"
                // gives "ring", while "notes.txt" is left unchanged and so skipped.
                case "installedSounds": {
                    Context applicationContext = activity.getApplicationContext();
                    File dir = new File(applicationContext.getFilesDir(), "sounds");
                    dir.mkdirs();
                    File[] files = dir.listFiles();
                    if (files == null) {
                        files = new File[0];
                    }
                    ArrayList names = new ArrayList<>();
                    for (File file : files) {
                        String name = file.getName();
                        if (name.endsWith(".m4a")) {
                            name = name.substring(0, name.length() - 4);
                        }
                        // Files without the .m4a suffix are skipped
                        if (name.equals(file.getName())) {
                            name = null;
                        }
                        if (name != null) {
                            names.add(name);
                        }
                    }
                    result.success(names);
                    return;
                }
                case "setNotificationPrefs": {
                    // Each flag that is missing or not a Boolean is stored as true. Example:
                    // {master: false} stores master false and messages, groups and invite_requests
                    // true.
                    Map map = call.arguments instanceof Map ? (Map) call.arguments : null;
                    Context applicationContext = activity.getApplicationContext();
                    Object masterObj = map != null ? map.get("master") : null;
                    Boolean master = masterObj instanceof Boolean ? (Boolean) masterObj : null;
                    boolean masterEnabled = master != null ? master.booleanValue() : true;
                    Object messagesObj = map != null ? map.get("messages") : null;
                    Boolean messages = messagesObj instanceof Boolean ? (Boolean) messagesObj : null;
                    boolean messagesEnabled = messages != null ? messages.booleanValue() : true;
                    Object groupsObj = map != null ? map.get("groups") : null;
                    Boolean groups = groupsObj instanceof Boolean ? (Boolean) groupsObj : null;
                    boolean groupsEnabled = groups != null ? groups.booleanValue() : true;
                    Object invitesObj = map != null ? map.get("invite_requests") : null;
                    Boolean invites = invitesObj instanceof Boolean ? (Boolean) invitesObj : null;
                    boolean invitesEnabled = invites != null ? invites.booleanValue() : true;
                    // All four keys go in one edit, so they are replaced together, never one at a
                    // time.
                    applicationContext.getSharedPreferences("sidetext_notification_prefs", Context.MODE_PRIVATE).edit()
                            .putBoolean("master", masterEnabled).putBoolean("messages", messagesEnabled)
                            .putBoolean("groups", groupsEnabled).putBoolean("invite_requests", invitesEnabled).apply();
                    result.success(null);
                    return;
                }
                // Cancels every notification this app is showing; this is the only way the badge
                // is cleared here.
                case "clearBadge": {
                    Object systemService = activity.getSystemService("notification");
                    ((NotificationManager) systemService).cancelAll();
                    result.success(null);
                    return;
                }
                // Only ever answers granted or notDetermined: below API 33 it is always granted,
                // and from API 33 a missing notification permission counts as notDetermined, never
                // denied.
                case "getPermissionStatus": {
                    String status = "granted";
                    if (Build.VERSION.SDK_INT >= 33
                            && activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                        status = "notDetermined";
                    }
                    result.success(status);
                    return;
                }
                // One-shot: the stored id is returned and then cleared, so a second call gets null
                // until the activity stores a new one.
                case "getLaunchConversationId": {
                    String conversationId = activity.launchConversationId;
                    result.success(conversationId);
                    activity.launchConversationId = null;
                    return;
                }
                // Both user_id and secret_b64 must be strings, or nothing is stored. The secret is
                // encrypted with an AES-GCM key kept in the Android keystore, and the result is
                // written with the user id.
                case "setE2eeKeyMirror": {
                    Map map = call.arguments instanceof Map ? (Map) call.arguments : null;
                    Object userObj = map != null ? map.get("user_id") : null;
                    String uid = userObj instanceof String ? (String) userObj : null;
                    Object secretObj = map != null ? map.get("secret_b64") : null;
                    String secret = secretObj instanceof String ? (String) secretObj : null;
                    if (uid != null && secret != null) {
                        Context applicationContext = activity.getApplicationContext();
                        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        // The Android keystore has to be loaded before any lookup; loading it with
                        // null is how it is opened.
                        keyStore.load(null);
                        Key storedKey = keyStore.getKey("sidetext_e2ee_mirror_key", null);
                        SecretKey key = storedKey instanceof SecretKey ? (SecretKey) storedKey : null;
                        // The key is made on first use under a fixed alias and found again by that
                        // alias on later calls, so every mirror entry is sealed with the same key.
                        if (key == null) {
                            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                            keyGenerator.init(new KeyGenParameterSpec.Builder("sidetext_e2ee_mirror_key", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                                    .setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
                            key = keyGenerator.generateKey();
                        }
                        // No IV is given, so the cipher picks a fresh one on every call; that is
                        // why the IV is read back and stored next to the ciphertext.
                        cipher.init(Cipher.ENCRYPT_MODE, key);
                        byte[] bytes = secret.getBytes(CharsetHolder.DEFAULT_CHARSET);
                        byte[] encrypted = cipher.doFinal(bytes);
                        // Stored as "<iv>:<ciphertext>", both Base64 without line wraps
                        String sealed = new StringBuilder().append(Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP))
                                .append(":").append(Base64.encodeToString(encrypted, Base64.NO_WRAP)).toString();
                        applicationContext.getSharedPreferences("sidetext_e2ee_key", Context.MODE_PRIVATE).edit()
                                .putString("user_id", uid).putString("secret", sealed).apply();
                    }
                    result.success(null);
                    return;
                }
                // True only when MirrorKeyStore.load returns both fields and the stored user
                // equals the argument; a non-string argument is compared as an empty string.
                case "hasE2eeKeyMirror": {
                    Context applicationContext = activity.getApplicationContext();
                    Object args = call.arguments;
                    String userId = args instanceof String ? (String) args : null;
                    if (userId == null) {
                        userId = "";
                    }
                    String secret = null;
                    KeyValue stored = MirrorKeyStore.load(applicationContext);
                    if (stored != null) {
                        String storedUser = (String) stored.first;
                        String storedSecret = (String) stored.second;
                        if (storedUser != null && storedSecret != null && storedUser.equals(userId)) {
                            secret = storedSecret;
                        }
                    }
                    Boolean has = secret != null;
                    result.success(has);
                    return;
                }
                // Removes both call device keys together, the pair that setCallDevice writes.
                case "clearCallDevice": {
                    Context applicationContext = activity.getApplicationContext();
                    applicationContext.getSharedPreferences("sidetext_call_device", Context.MODE_PRIVATE).edit().remove("device_id").remove("base_url").apply();
                    result.success(null);
                    return;
                }
                // Always answers null.
                case "getLastPushError":
                    result.success(null);
                    return;
                // Below API 33, or when already granted, answers true at once; otherwise the
                // result is parked on the activity and this method returns without answering it.
                case "requestPermission":
                    if (Build.VERSION.SDK_INT < 33) {
                        result.success(Boolean.TRUE);
                        return;
                    }
                    if (activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                        result.success(Boolean.TRUE);
                        return;
                    }
                    activity.pendingPermissionResult = result;
                    activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 5150);
                    return;
                // Seals a string token with the same AES-GCM scheme and IV:ciphertext format as
                // the mirror secret, but under its own key alias and preference file; a non-string
                // argument stores nothing and still gets success.
                case "setPushToken": {
                    Object args = call.arguments;
                    String token = args instanceof String ? (String) args : null;
                    if (token != null) {
                        Context applicationContext = activity.getApplicationContext();
                        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        keyStore.load(null);
                        Key storedKey = keyStore.getKey("sidetext_push_token_key", null);
                        SecretKey key = storedKey instanceof SecretKey ? (SecretKey) storedKey : null;
                        if (key == null) {
                            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                            keyGenerator.init(new KeyGenParameterSpec.Builder("sidetext_push_token_key", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                                    .setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
                            key = keyGenerator.generateKey();
                        }
                        cipher.init(Cipher.ENCRYPT_MODE, key);
                        byte[] bytes = token.getBytes(CharsetHolder.DEFAULT_CHARSET);
                        byte[] encrypted = cipher.doFinal(bytes);
                        String sealed = new StringBuilder().append(Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP))
                                .append(":").append(Base64.encodeToString(encrypted, Base64.NO_WRAP)).toString();
                        applicationContext.getSharedPreferences("sidetext_push_token", Context.MODE_PRIVATE).edit()
                                .putString("token", sealed).apply();
                    }
                    result.success(null);
                    return;
                }
                // Shows one notification that opens MainActivity when tapped; a missing or
                // non-string title or body becomes an empty string.
                case "showLocalNotification": {
                    Map map = call.arguments instanceof Map ? (Map) call.arguments : null;
                    Context applicationContext = activity.getApplicationContext();
                    Object titleObj = map != null ? map.get("title") : null;
                    String title = titleObj instanceof String ? (String) titleObj : null;
                    if (title == null) {
                        title = "";
                    }
                    Object bodyObj = map != null ? map.get("body") : null;
                    String bodyValue = bodyObj instanceof String ? (String) bodyObj : null;
                    String body = bodyValue == null ? "" : bodyValue;
                    // The channel is set up before the builder asks for the message channel id, so
                    // the notification is never posted to a channel that doesn't exist.
                    NotificationHelper.ensureDefaultChannel(applicationContext);
                    Intent intent = new Intent(applicationContext, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    NotificationBuilder notificationBuilder = new NotificationBuilder(applicationContext,
                            NotificationHelper.getMessageChannelId(applicationContext));
                    notificationBuilder.notification.icon = R.mipmap.ic_launcher;
                    notificationBuilder.contentTitle = NotificationBuilder.limitLength(title);
                    notificationBuilder.contentText = NotificationBuilder.limitLength(body);
                    notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                    notificationBuilder.contentIntent = PendingIntent.getActivity(applicationContext, 441413480,
                            intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    // A fixed notification id means each new local notification replaces the one
                    // before it instead of piling up.
                    NotificationHelper.getNotificationManager(applicationContext).notify(441413480, notificationBuilder.build());
                    result.success(null);
                    return;
                }
                // Same trimming as dropNativeTrail, applied to the push trail under the
                // FallbackLogger monitor.
                case "dropPushTrail": {
                    FallbackLogger fallbackLogger = FallbackLogger.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
                    Integer count = call.arguments instanceof Integer ? (Integer) call.arguments : null;
                    int dropCount = count != null ? count : 0;
                    synchronized (fallbackLogger) {
                        if (dropCount > 0) {
                            SharedPreferences prefs = applicationContext.getApplicationContext()
                                    .getSharedPreferences("sidetext_push_trail", Context.MODE_PRIVATE);
                            List trail = FallbackLogger.readTrail(prefs);
                            List rest = dropCount >= trail.size() ? EmptyListHolder.INSTANCE
                                    : CollectionUtils.drop(dropCount, trail);
                            prefs.edit().putString("lines",
                                    CollectionUtils.joinToString(rest, "\n", null, null, null, 62)).apply();
                        }
                    }
                    result.success(null);
                    return;
                }
                // Only a count of zero does anything, and then it cancels every notification. A
                // missing or non-numeric argument also counts as zero; any other count is
                // acknowledged and ignored.
                case "setBadgeCount": {
                    Number count = call.arguments instanceof Number ? (Number) call.arguments : null;
                    if ((count != null ? count.intValue() : 0) == 0) {
                        Object systemService = activity.getSystemService("notification");
                        ((NotificationManager) systemService).cancelAll();
                    }
                    result.success(null);
                    return;
                }
                // Both values must be non-empty strings; otherwise the stored pair is left as it
                // was and the caller still gets success.
                case "setCallDevice": {
                    Map map = call.arguments instanceof Map ? (Map) call.arguments : null;
                    Object deviceObj = map != null ? map.get("device_id") : null;
                    String deviceId = deviceObj instanceof String ? (String) deviceObj : null;
                    Object urlObj = map != null ? map.get("base_url") : null;
                    String baseUrl = urlObj instanceof String ? (String) urlObj : null;
                    if (deviceId != null && deviceId.length() != 0 && baseUrl != null && baseUrl.length() != 0) {
                        Context applicationContext = activity.getApplicationContext();
                        applicationContext.getSharedPreferences("sidetext_call_device", Context.MODE_PRIVATE).edit()
                                .putString("device_id", deviceId).putString("base_url", baseUrl).apply();
                    }
                    result.success(null);
                    return;
                }
                // Answers later: the token task gets a success and a failure listener that both
                // run on the main executor and answer the kept result.
                case "getToken": {
                    try {
                        FirebaseMessaging messaging;
                        synchronized (FirebaseMessaging.class) {
                            messaging = FirebaseMessaging.getInstance(AppContextProvider.get());
                        }
                        TaskSource source = new TaskSource();
                        messaging.initExecutor.execute(new PairRunnable(24, messaging, source));
                        ListenableTask task = source.task;
                        ResultHandler onToken = new ResultHandler(result, 0);
                        SuccessListenerAdapter listener = new SuccessListenerAdapter(5, onToken);
                        MainThreadExecutor executor = MainExecutors.main;
                        task.addSuccessListener(executor, listener);
                        task.addFailureListener(executor, new TokenFailureListener(result, 0));
                        return;
                    } catch (IllegalStateException unused) {
                        result.success(null);
                        return;
                    }
                }
                // Copying the sound runs on the activity's executor, and InstallSoundTask answers
                // the result; an empty or missing media_id or path is an error at once.
                case "installSound": {
                    Map map = call.arguments instanceof Map ? (Map) call.arguments : null;
                    Object mediaObj = map != null ? map.get("media_id") : null;
                    String mediaId = mediaObj instanceof String ? (String) mediaObj : null;
                    Object pathObj = map != null ? map.get("path") : null;
                    String path = pathObj instanceof String ? (String) pathObj : null;
                    if (mediaId != null && mediaId.length() != 0 && path != null && path.length() != 0) {
                        activity.executor.execute(new InstallSoundTask(activity, mediaId, path, result, 9));
                        return;
                    }
                    result.error("bad_args", "media_id and path", null);
                    return;
                }
                // Removes the sealed token; the keystore key that sealed it is kept.
                case "clearPushToken": {
                    Context applicationContext = activity.getApplicationContext();
                    applicationContext.getSharedPreferences("sidetext_push_token", Context.MODE_PRIVATE).edit().remove("token").apply();
                    result.success(null);
                    return;
                }
                default:
                    break;
            }
        }
        result.notImplemented();
    }

    /**
     * Sends each call to the block for this instance's handlerId; the checked exceptions come only
     * from handleNotificationMethod and are passed up unchanged.
     */
    @Override
    public final void onMethodCall(MethodCall call, MethodResult result) throws IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        switch (this.handlerId) {
            case 0: {
                Context context = this.activity;
                Object arguments = call.arguments;
                Map map = arguments instanceof Map ? (Map) arguments : null;
                String method = call.method;
                if (method != null) {
                    switch (method) {
                        // Stops any preview still playing before starting a new one, under the
                        // SoundManager monitor, so only one ringtone preview plays at a time; the
                        // answer string says what happened.
                        case "previewRingtone": {
                            SoundManager soundManager = SoundManager.instance;
                            Context applicationContext = context.getApplicationContext();
                            boolean system = false;
                            if (map != null) {
                                // Only an actual Boolean true picks the system sound; a missing
                                // value or a non-Boolean one uses the bundled resource.
                                system = ObjectUtils.areEqual(map.get("system"), Boolean.TRUE);
                            }
                            String outcome;
                            synchronized (soundManager) {
                                Ringtone current = SoundManager.currentRingtone;
                                if (current != null) {
                                    current.stop();
                                }
                                Uri uri;
                                if (system) {
                                    uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                                } else {
                                    // The bundled sound is addressed as a resource URI made from
                                    // the package name and a resource id.
                                    uri = Uri.parse("android.resource://" + applicationContext.getPackageName()
                                            + "/" + R.raw.ring);
                                }
                                if (uri == null) {
                                    outcome = "no default ringtone";
                                } else {
                                    Ringtone ringtone = RingtoneManager.getRingtone(applicationContext, uri);
                                    if (ringtone == null) {
                                        outcome = "the ringtone could not be opened";
                                    } else {
                                        ringtone.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
                                        // Storing the ringtone is what lets the next preview stop
                                        // it early.
                                        SoundManager.currentRingtone = ringtone;
                                        ringtone.play();
                                        // The preview stops itself after five seconds
                                        new Handler(Looper.getMainLooper()).postDelayed(new RingtoneStopper(1, ringtone), 5000L);
                                        outcome = "played";
                                    }
                                }
                            }
                            result.success(outcome);
                            return;
                        }
                        // Unlike previewRingtone, this takes no lock and stores no reference, so a
                        // notification preview runs to its end and nothing here can stop it.
                        case "preview": {
                            SoundManager soundManager = SoundManager.instance;
                            Context applicationContext = context.getApplicationContext();
                            boolean system = map != null ? ObjectUtils.areEqual(map.get("system"), Boolean.TRUE) : false;
                            Uri uri;
                            if (system) {
                                uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            } else {
                                uri = Uri.parse("android.resource://" + applicationContext.getPackageName()
                                        + "/" + R.raw.message);
                            }
                            String outcome;
                            if (uri == null) {
                                outcome = "no default notification sound";
                            } else {
                                Ringtone ringtone = RingtoneManager.getRingtone(applicationContext, uri);
                                if (ringtone == null) {
                                    outcome = "the sound could not be opened";
                                } else {
                                    ringtone.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
                                    ringtone.play();
                                    outcome = "played";
                                }
                            }
                            result.success(outcome);
                            return;
                        }
                        // Plays a named sound through one shared SoundPool. If defaultSoundName
                        // returns a string, that string is the answer and nothing is played;
                        // otherwise the sample is played now if it is loaded, or queued until it
                        // is.
                        case "play": {
                            SoundManager soundManager = SoundManager.instance;
                            Context applicationContext = context.getApplicationContext();
                            Object nameObj = map != null ? map.get("name") : null;
                            String name = nameObj instanceof String ? (String) nameObj : null;
                            if (name == null) {
                                name = "";
                            }
                            String outcome;
                            synchronized (soundManager) {
                                Integer resId = (Integer) SoundManager.soundIds.get(name);
                                if (resId != null) {
                                    int rawId = resId;
                                    outcome = SoundManager.defaultSoundName(applicationContext);
                                    if (outcome == null) {
                                        SoundPool soundPool = SoundManager.soundPool;
                                        // The pool is made on first use, with at most two streams,
                                        // and its load listener is attached before any load can
                                        // finish.
                                        if (soundPool == null) {
                                            soundPool = new SoundPool.Builder().setMaxStreams(2)
                                                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                                                    .build();
                                            soundPool.setOnLoadCompleteListener(new SoundLoadListener());
                                            SoundManager.soundPool = soundPool;
                                        }
                                        // Maps each name to its SoundPool sample id, so each
                                        // sample is loaded only once; later plays reuse the id.
                                        LinkedHashMap loadIds = SoundManager.loadIds;
                                        Object loaded = loadIds.get(name);
                                        if (loaded == null) {
                                            loaded = soundPool.load(applicationContext.getApplicationContext(), rawId, 1);
                                            loadIds.put(name, loaded);
                                        }
                                        int soundId = ((Number) loaded).intValue();
                                        if (SoundManager.loadedIds.contains(soundId)) {
                                            // SoundPool returns stream id 0 when it can't play,
                                            // which is why 0 is reported as refused; the id is
                                            // still stored, and stop then removes it.
                                            int streamId = soundPool.play(soundId, 1.0F, 1.0F, 1, 0, 1.0F);
                                            SoundManager.streamIds.put(soundId, streamId);
                                            outcome = streamId != 0 ? "played" : "SoundPool refused to play";
                                        } else {
                                            // Played by the load listener once the sample is ready
                                            SoundManager.pendingPlays.add(soundId);
                                            outcome = "played once loaded";
                                        }
                                    }
                                } else {
                                    outcome = "unknown name ".concat(name);
                                }
                            }
                            result.success(outcome);
                            return;
                        }
                        // Checks in order: unknown name, never loaded, still waiting to load (then
                        // removed from the queue so the listener won't play it), and finally a
                        // recorded stream, which is stopped and forgotten.
                        case "stop": {
                            SoundManager soundManager = SoundManager.instance;
                            Object nameObj = map != null ? map.get("name") : null;
                            String name = nameObj instanceof String ? (String) nameObj : null;
                            if (name == null) {
                                name = "";
                            }
                            String outcome;
                            synchronized (soundManager) {
                                if (!SoundManager.soundIds.containsKey(name)) {
                                    outcome = "unknown name ".concat(name);
                                } else {
                                    Integer soundId = (Integer) SoundManager.loadIds.get(name);
                                    if (soundId == null) {
                                        outcome = "not loaded";
                                    } else if (SoundManager.pendingPlays.remove(soundId)) {
                                        outcome = "stopped before it played";
                                    } else {
                                        Integer streamId = (Integer) SoundManager.streamIds.remove(soundId);
                                        if (streamId != null) {
                                            int stream = streamId;
                                            SoundPool soundPool = SoundManager.soundPool;
                                            if (soundPool != null) {
                                                soundPool.stop(stream);
                                            }
                                            outcome = "stopped";
                                        } else {
                                            outcome = "not playing";
                                        }
                                    }
                                }
                            }
                            result.success(outcome);
                            return;
                        }
                        // Stores only the choice for ring sounds; nothing plays and no channel
                        // changes here.
                        case "setRingtone": {
                            Context applicationContext = context.getApplicationContext();
                            boolean system = map != null ? ObjectUtils.areEqual(map.get("system"), Boolean.TRUE) : false;
                            applicationContext.getSharedPreferences("sidetext_sounds", Context.MODE_PRIVATE).edit()
                                    .putBoolean("system_ring", system).apply();
                            result.success(null);
                            return;
                        }
                        // Stores only the choice for notification sounds, the same way as
                        // setRingtone but under its own key.
                        case "setNotificationSystem": {
                            Context applicationContext = context.getApplicationContext();
                            boolean system = map != null ? ObjectUtils.areEqual(map.get("system"), Boolean.TRUE) : false;
                            applicationContext.getSharedPreferences("sidetext_sounds", Context.MODE_PRIVATE).edit()
                                    .putBoolean("system_sound", system).apply();
                            result.success(null);
                            return;
                        }
                        default:
                            break;
                    }
                }
                result.notImplemented();
                return;
            }
            case 1:
                handleCallMethod(call, result);
                return;
            case 2:
                handleNotificationMethod(call, result);
                return;
            // Opens the system create-document picker for a file already at path; the result and
            // the path are kept in DocumentPickerState for whatever gets the picker's reply, and
            // only saveAs with both path and name is served.
            case 3: {
                Activity activity = this.activity;
                String path = (String) call.argument("path");
                String name = (String) call.argument("name");
                if (ObjectUtils.areEqual(call.method, "saveAs") && path != null && name != null) {
                    String mimeType = (String) call.argument("mimeType");
                    if (mimeType == null) {
                        mimeType = "application/octet-stream";
                    }
                    // A save still waiting is answered null first, so its caller is released
                    // before this call takes its place.
                    MethodResult previous = DocumentPickerState.pendingResult;
                    if (previous != null) {
                        previous.success(null);
                    }
                    DocumentPickerState.pendingResult = result;
                    DocumentPickerState.pendingPath = path;
                    Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType(mimeType);
                    intent.putExtra("android.intent.extra.TITLE", name);
                    try {
                        activity.startActivityForResult(intent, 7420);
                    } catch (Exception e) {
                        MethodResult pending = DocumentPickerState.pendingResult;
                        DocumentPickerState.pendingResult = null;
                        DocumentPickerState.pendingPath = null;
                        if (pending != null) {
                            pending.error("no_picker", e.getMessage(), null);
                        }
                    }
                } else {
                    result.notImplemented();
                }
                return;
            }
            // Answers clipboard image queries: hasImage only looks at the clip description, while
            // readImage finds an image URI and reads it off the UI thread.
            case 4: {
                Context context = this.activity;
                ClipboardManager clipboardManager = context.getSystemService(ClipboardManager.class);
                String method = call.method;
                if (ObjectUtils.areEqual(method, "hasImage")) {
                    boolean hasImage = false;
                    if (clipboardManager != null) {
                        ClipDescription description = clipboardManager.getPrimaryClipDescription();
                        if (description != null && description.hasMimeType("image/*")) {
                            hasImage = true;
                        }
                    }
                    result.success(hasImage);
                } else if (ObjectUtils.areEqual(method, "readImage")) {
                    ClipData clipData = clipboardManager != null ? clipboardManager.getPrimaryClip() : null;
                    Uri contentUri = null;
                    // The description has to declare an image type, or the items are never looked
                    // at and the answer is null.
                    if (clipData != null && clipData.getDescription().hasMimeType("image/*")) {
                        // First clip item that carries a URI
                        IntRangeIterator iterator = (IntRangeIterator) IntRanges.range(0, clipData.getItemCount()).iterator();
                        while (iterator.hasNext) {
                            Uri uri = clipData.getItemAt(iterator.nextInt()).getUri();
                            if (uri != null) {
                                contentUri = uri;
                                break;
                            }
                        }
                    }
                    if (contentUri == null) {
                        result.success(null);
                    } else {
                        // The read runs on a new thread, and DispatchRunnable is given the result
                        // to answer when it is done.
                        new Thread(new DispatchRunnable(context, contentUri, result, 24)).start();
                    }
                } else {
                    result.notImplemented();
                }
                return;
            }
            // Stores the two privacy flags. Both setters share the code after the switch: a
            // missing or non-Boolean enabled is an error with nothing written; otherwise the flag
            // is saved, work is posted to the UI thread, and success is sent.
            case 5: {
                MainActivity activity = this.activity;
                Object arguments = call.arguments;
                Map map = arguments instanceof Map ? (Map) arguments : null;
                Object enabledObj = map != null ? map.get("enabled") : null;
                Boolean enabled = enabledObj instanceof Boolean ? (Boolean) enabledObj : null;
                String method = call.method;
                if (method != null) {
                    switch (method) {
                        case "recentsCoverSupported": {
                            // True from API 33, with no device check.
                            Boolean supported = Build.VERSION.SDK_INT >= 33;
                            result.success(supported);
                            return;
                        }
                        case "setBlockScreenshots":
                            if (enabled != null) {
                                Context applicationContext = activity.getApplicationContext();
                                boolean value = enabled;
                                applicationContext.getSharedPreferences("sidetext_privacy", Context.MODE_PRIVATE).edit()
                                        .putBoolean("block_screenshots", value).apply();
                            }
                            break;
                        case "setCover":
                            if (enabled != null) {
                                Context applicationContext = activity.getApplicationContext();
                                boolean value = enabled;
                                applicationContext.getSharedPreferences("sidetext_privacy", Context.MODE_PRIVATE).edit()
                                        .putBoolean("cover", value).apply();
                            }
                            break;
                        default:
                            result.notImplemented();
                            return;
                    }
                    // The error is sent only after the switch, which is reached only by the two
                    // setters.
                    if (enabled == null) {
                        result.error("bad_args", "enabled missing", null);
                        return;
                    }
                    // Posted to the UI thread after the preference write, so that runnable can see
                    // the new value.
                    activity.runOnUiThread(new RunnableApp(13, activity));
                    result.success(null);
                    return;
                }
                result.notImplemented();
                return;
            }
            // Every handlerId without its own case ends up here.
            default: {
                MainActivity activity = this.activity;
                if (ObjectUtils.areEqual(call.method, "getSharedSubject")) {
                    // One-shot like the launch conversation id: the value is returned and then
                    // cleared, so a later call gets null.
                    String subject = activity.sharedSubject;
                    result.success(subject);
                    activity.sharedSubject = null;
                } else {
                    result.notImplemented();
                }
                return;
            }
        }
    }
}
