/*
 * Stand-in for androidx.core's notification builder (androidx.core is served only as an AAR that
 * this build cannot link): the fields and flags the app fills, turned into a platform
 * Notification by build(). NotificationCompat.Builder is this builder with its fluent setters.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationBuilder {

    // Texts longer than this are cut, as androidx does.
    public static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;

    public final String channelId;

    /**
     * Holds the small icon (icon) and the flags set through setFlag.
     */
    public final Notification notification = new Notification();

    public CharSequence contentTitle;

    public CharSequence contentText;

    public CharSequence subText;

    public Bitmap largeIcon;

    public String category;

    public int priority;

    public boolean silent;

    public PendingIntent contentIntent;

    public PendingIntent fullScreenIntent;

    public CallNotificationStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public static CharSequence limitLength(CharSequence text) {
        if (text == null || text.length() <= MAX_CHARSEQUENCE_LENGTH) {
            return text;
        }
        return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
    }

    // Sets or clears a Notification.FLAG_* bit.
    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public void setStyle(CallNotificationStyle style) {
        this.style = style;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSubText(subText)
                .setLargeIcon(largeIcon)
                .setCategory(category)
                .setPriority(priority)
                .setContentIntent(contentIntent)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        if (fullScreenIntent != null) {
            builder.setFullScreenIntent(fullScreenIntent, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0);
        }
        if (silent) {
            builder.setSound(null).setVibrate(null);
        }
        if (style != null) {
            style.apply(builder);
        }
        return builder.build();
    }
}
