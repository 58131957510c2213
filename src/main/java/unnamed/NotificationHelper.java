/*
 * Builds and posts message, follower and incoming-call notifications, and creates the Android
 * notification channels they use. Entry points first make sure a channel exists, pick a channel id
 * from the user's switches and sound choices, fill a NotificationBuilder, attach a PendingIntent
 * that reopens MainActivity or fires CallActionReceiver, then post or return the result. Switches
 * live in one private SharedPreferences file and sound choices in another, and both are read fresh
 * on every call. Channel creation runs only on Android O and later; on older versions it is
 * skipped and channel ids are still returned.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import eu.zalnorel.messenger.CallActionReceiver;
import eu.zalnorel.messenger.MainActivity;
import eu.zalnorel.messenger.R;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class NotificationHelper {

    /**
     * Creates the default channel only when ChannelFactory finds none, so repeated calls have no
     * further effect.
     */
    public static void ensureDefaultChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = getNotificationManager(context);
            if (ChannelFactory.findDefaultChannel(nm) == null) {
                PlatformCompat.ensureApi();
                NotificationChannel channel = ChannelFactory.newDefaultChannel(
                        context.getString(R.string.channel_default_name)
                );
                nm.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Posts a message notification for a conversation; postNotification uses the conversation id's
     * hash as the notification id, so a newer message for the same conversation replaces the
     * earlier one instead of stacking.
     */
    public static void showConversationNotification(
            Context context,
            String conversationId,
            String sound,
            boolean isGroup
    ) {
        ensureDefaultChannel(context);
        boolean muted = isNotificationMuted(context);
        // The sound serves only as the key for ChannelFilter.channelFor; a muted state forces the
        // silent channel.
        String channelId = resolveMessageChannel(context, sound, muted);
        NotificationBuilder builder = new NotificationBuilder(context, channelId);
        builder.notification.icon = R.mipmap.ic_launcher;
        // The shown title is a fixed string chosen by isGroup.
        builder.contentTitle = NotificationBuilder.limitLength(context.getString(isGroup ? R.string.notification_new_group_message : R.string.notification_new_message));
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        PendingIntent tapIntent = createConversationIntent(context, conversationId);
        builder.contentIntent = tapIntent;
        postNotification(context, conversationId, builder);
    }

    public static void showFollowerNotification(
            Context context,
            String actorName,
            String sound
    ) {
        ensureDefaultChannel(context);
        // Only the master switch mutes follower notifications, unlike conversation messages, which
        // also check the messages and groups switches.
        boolean muted = !context.getSharedPreferences("sidetext_notification_prefs", Context.MODE_PRIVATE).getBoolean("master", true);
        String channelId = resolveMessageChannel(context, sound, muted);
        // Without an actor name a generic string is used; otherwise the name is formatted into the
        // text.
        String title = actorName == null ? context.getString(R.string.follower_new) : context.getString(R.string.follower_new_named, actorName);
        NotificationBuilder builder = new NotificationBuilder(context, channelId);
        builder.notification.icon = R.mipmap.ic_launcher;
        builder.contentTitle = NotificationBuilder.limitLength(title);
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        // The tap opens MainActivity with a fixed conversation id, and the fixed notification key
        // below means each new follower notification replaces the previous one.
        PendingIntent tapIntent = createConversationIntent(context, "outside:followers");
        builder.contentIntent = tapIntent;
        postNotification(context, "fediverse-follower", builder);
    }

    /**
     * Creates channelId if it is missing, carrying over settings from a channel it replaces; when
     * the channel already exists nothing happens, so the sound and name chosen here never reach an
     * existing channel.
     */
    public static void ensureChannel(Context context, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = getNotificationManager(context);
            NotificationChannel existing = nm.getNotificationChannel(channelId);
            if (existing == null) {
                // Both call channels get ringtone usage, so their sound is played as a ring rather
                // than a short alert.
                boolean calls = channelId.equals("calls_ring") || channelId.equals("calls_system");
                AudioAttributes attrs = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(calls ? AudioAttributes.USAGE_NOTIFICATION_RINGTONE : AudioAttributes.USAGE_NOTIFICATION)
                        .build();
                Uri sound;
                // Bundled sounds go to the app's own message and ring channels, the system
                // ringtone to calls_system, and the default notification sound to everything else,
                // including messages_system.
                switch (channelId) {
                    case "messages_sidetext":
                        sound = getResourceUri(context, R.raw.message);
                        break;
                    case "calls_system":
                        sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                        break;
                    case "calls_ring":
                        sound = getResourceUri(context, R.raw.ring);
                        break;
                    default:
                        sound = Settings.System.DEFAULT_NOTIFICATION_URI;
                        break;
                }
                String name = context.getString(calls ? R.string.channel_calls_name : R.string.channel_messages_name);

                Set channelFilter = ChannelFilter.CHANNELS;
                // Channels this one replaces: the first one found passes on its settings, then all are deleted
                List equivalents;
                switch (channelId) {
                    case "calls_ring":
                        equivalents = ListUtils.listOf(new String[]{"calls_system", "calls"});
                        break;
                    case "calls_system":
                        equivalents = ListUtils.listOf(new String[]{"calls_ring", "calls"});
                        break;
                    case "messages_sidetext":
                        equivalents = ListUtils.listOf(new String[]{"messages_system", "messages"});
                        break;
                    case "messages_system":
                        equivalents = ListUtils.listOf(new String[]{"messages_sidetext", "messages"});
                        break;
                    default:
                        equivalents = EmptyListHolder.INSTANCE;
                        break;
                }

                // Example: creating calls_ring while calls_system is gone but calls still exists
                // copies importance and other settings from calls.
                NotificationChannel existingEquivalent = null;
                Iterator iterator = equivalents.iterator();
                while (iterator.hasNext()) {
                    NotificationChannel channel = nm.getNotificationChannel((String) iterator.next());
                    if (channel != null) {
                        existingEquivalent = channel;
                        break;
                    }
                }

                PlatformCompat.ensureApi();
                // Importance is taken from the channel being replaced, so a user who lowered it
                // keeps that choice across the switch; a channel with nothing to replace starts at
                // high importance.
                NotificationChannel newChannel = ChannelFactory.newChannel(
                        existingEquivalent != null ? existingEquivalent.getImportance() : NotificationManager.IMPORTANCE_HIGH,
                        channelId,
                        name
                );
                // Sound and audio attributes are set before the channel is registered, since the
                // system keeps a registered channel's sound fixed against app changes.
                newChannel.setSound(sound, attrs);
                if (existingEquivalent != null) {
                    newChannel.enableVibration(existingEquivalent.shouldVibrate());
                    long[] pattern = existingEquivalent.getVibrationPattern();
                    // A null pattern is skipped, leaving the new channel's default pattern.
                    if (pattern != null) {
                        newChannel.setVibrationPattern(pattern);
                    }
                    newChannel.enableLights(existingEquivalent.shouldShowLights());
                    newChannel.setLightColor(existingEquivalent.getLightColor());
                    newChannel.setLockscreenVisibility(existingEquivalent.getLockscreenVisibility());
                    newChannel.setBypassDnd(existingEquivalent.canBypassDnd());
                    newChannel.setShowBadge(existingEquivalent.canShowBadge());
                }
                // The new channel is registered before any old one is deleted, so at no point are
                // both missing.
                nm.createNotificationChannel(newChannel);

                // Every listed equivalent that still exists is removed, not only the one the
                // settings came from; for unlisted ids the list is empty and nothing is deleted.
                for (String equivalentId : (List<String>) equivalents) {
                    if (nm.getNotificationChannel(equivalentId) != null) {
                        nm.deleteNotificationChannel(equivalentId);
                    }
                }
            }
        }
    }

    public static NotificationManager getNotificationManager(Context context) {
        Object svc = context.getSystemService(Context.NOTIFICATION_SERVICE);
        return (NotificationManager) svc;
    }

    /**
     * Picks the message channel: silent when muted, else a custom channel for the key if its sound
     * file and channel both exist, else messages_system or messages_sidetext, created on demand.
     */
    public static String resolveMessageChannel(Context context, String sound, boolean muted) {
        if (muted) {
            return "messages_silent";
        }
        String customChannel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String candidate = ChannelFilter.channelFor(sound);
            // The plain messages id counts as no custom choice.
            if (!candidate.equals("messages")) {
                String soundName = ChannelFilter.soundNameFor(candidate);
                if (soundName != null) {
                    // A custom channel is used only while its sound file and channel both exist
                    File soundsDir = new File(context.getFilesDir(), "sounds");
                    // mkdirs makes the sounds folder exist even when the check below then finds no
                    // file.
                    soundsDir.mkdirs();
                    // Example: a sound name of tone1 is found only as files/sounds/tone1.m4a.
                    if (new File(soundsDir, soundName.concat(".m4a")).exists()) {
                        Object svc = context.getSystemService(Context.NOTIFICATION_SERVICE);
                        if (((NotificationManager) svc).getNotificationChannel(candidate) != null) {
                            customChannel = candidate;
                        }
                    }
                }
            }
        }
        if (customChannel != null) {
            return customChannel;
        }
        String systemRing;
        // channelFor is asked again here because the custom check above runs only on Android O and
        // later, and this choice must work on every version.
        if (ChannelFilter.channelFor(sound).equals("messages_system")) {
            systemRing = "messages_system";
        } else {
            systemRing = "messages_sidetext";
        }
        ensureChannel(context, systemRing);
        return systemRing;
    }

    /**
     * The key's hashCode is the notification id, so equal keys overwrite each other and
     * different keys with the same hash do too.
     */
    public static void postNotification(Context context, String key, NotificationBuilder builder) {
        Object svc = context.getSystemService(Context.NOTIFICATION_SERVICE);
        ((NotificationManager) svc).notify(key.hashCode(), builder.build());
    }

    /**
     * The request code is the conversation id's hash, so each conversation keeps its own
     * PendingIntent and FLAG_UPDATE_CURRENT refreshes its extra; NEW_TASK with CLEAR_TOP brings
     * MainActivity to the front above any screens stacked on it.
     */
    public static PendingIntent createConversationIntent(Context context, String conversationId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("conversation_id", conversationId);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, conversationId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }

    public static boolean isNotificationMuted(Context context) {
        // Muted when any of the master, messages or groups switches is off; all three default to
        // on.
        boolean allOn = context.getSharedPreferences("sidetext_notification_prefs", Context.MODE_PRIVATE).getBoolean("master", true)
                && context.getSharedPreferences("sidetext_notification_prefs", Context.MODE_PRIVATE).getBoolean("messages", true)
                && context.getSharedPreferences("sidetext_notification_prefs", Context.MODE_PRIVATE).getBoolean("groups", true);
        return !allOn;
    }

    /**
     * The system_sound choice selects the channel, which is created if missing before its id is
     * returned.
     */
    public static String getMessageChannelId(Context context) {
        Set channelFilter = ChannelFilter.CHANNELS;
        String channelId;
        if (context.getSharedPreferences("sidetext_sounds", Context.MODE_PRIVATE).getBoolean("system_sound", false)) {
            channelId = "messages_system";
        } else {
            channelId = "messages_sidetext";
        }
        ensureChannel(context, channelId);
        return channelId;
    }

    /**
     * Unlike getMessageChannelId, this does not create the channel, so callers such as
     * buildCallNotification call ensureChannel themselves.
     */
    public static String getCallChannelId(Context context) {
        Set channelFilter = ChannelFilter.CHANNELS;
        return context.getSharedPreferences("sidetext_sounds", Context.MODE_PRIVATE).getBoolean("system_ring", false) ? "calls_system" : "calls_ring";
    }

    public static Uri getResourceUri(Context context, int resId) {
        // Builds an android.resource URI from the package name and numeric resource id, the form a
        // channel accepts as its sound.
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
    }

    /**
     * Builds an incoming-call notification with answer and decline actions and a full-screen
     * intent that opens the call screen; the caller posts it, as nothing here calls notify.
     */
    public static Notification buildCallNotification(Context context, String callId, String callerName) {
        ensureChannel(context, getCallChannelId(context));

        String resolvedName;
        // A null or empty caller name falls back to a fixed string, so the person name checked
        // below is normally not empty.
        if (callerName != null && callerName.length() > 0) {
            resolvedName = callerName;
        } else {
            resolvedName = context.getString(R.string.call_unknown_caller);
            resolvedName.getClass();
        }

        NotificationBuilder builder = new NotificationBuilder(context, getCallChannelId(context));
        builder.notification.icon = R.mipmap.ic_launcher;
        builder.contentTitle = NotificationBuilder.limitLength(resolvedName);
        builder.contentText = NotificationBuilder.limitLength(context.getString(R.string.call_incoming_status));
        builder.category = "call";
        builder.priority = Notification.PRIORITY_HIGH;

        CallPerson person = new CallPerson();
        person.name = resolvedName;

        // Each action gets its own request code from call id plus action, so the decline and
        // answer intents do not overwrite each other.
        PendingIntent declineIntent = createCallActionIntent(context, callId, "eu.zalnorel.messenger.CALL_DECLINE");
        PendingIntent answerIntent = createCallActionIntent(context, callId, "eu.zalnorel.messenger.CALL_ANSWER");

        CallNotificationStyle style = new CallNotificationStyle();
        if (!TextUtils.isEmpty(person.name)) {
            style.callType = 1;
            style.person = person;
            style.answerIntent = answerIntent;
            style.declineIntent = declineIntent;
            builder.setStyle(style);

            // The call screen gets the callerName argument as given, possibly null or empty,
            // rather than the fallback name used for display.
            PendingIntent callIntent = PendingIntent.getActivity(context, callId.hashCode(), CallActivityIntents.newIntent(context, callId, callerName), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.fullScreenIntent = callIntent;
            builder.setFlag(Notification.FLAG_HIGH_PRIORITY, true);
            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);

            Notification notification = builder.build();
            notification.flags |= Notification.FLAG_INSISTENT;
            return notification;
        }
        // Reached only when the person name is empty; if ArgumentErrors.fail returns, the method
        // returns null.
        ArgumentErrors.fail("person must have a non-empty a name");
        return null;
    }

    public static PendingIntent createCallActionIntent(Context context, String callId, String action) {
        // Example: call id 42 with the answer action hashes the string
        // 42eu.sidetext.messenger.CALL_ANSWER.
        int requestCode = (callId + action).hashCode();
        Intent intent = new Intent(context, CallActionReceiver.class);
        intent.setAction(action);
        intent.putExtra("call_id", callId);
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    // Returns true when notifications of the given type are turned off
    public static boolean isNotificationTypeDisabled(Context context, String type) {
        // With the master switch off every type counts as off; with it on, direct follows the
        // messages switch, group and announcement follow the groups switch, and any other type is
        // never off.
        if (context.getSharedPreferences("sidetext_notification_prefs", Context.MODE_PRIVATE).getBoolean("master", true)) {
            switch (type) {
                case "direct":
                    return !context.getSharedPreferences("sidetext_notification_prefs", Context.MODE_PRIVATE).getBoolean("messages", true);
                case "group":
                case "announcement":
                    return !context.getSharedPreferences("sidetext_notification_prefs", Context.MODE_PRIVATE).getBoolean("groups", true);
                default:
                    return false;
            }
        }
        return true;
    }
}
