/*
 * Stand-in for androidx.core's NotificationCompat (served only as an AAR that this build cannot
 * link): its Builder is the app's NotificationBuilder with the fluent setters the app calls.
 */
package androidx.core.app;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import unnamed.NotificationBuilder;

/**
 * Builder here extends the app's NotificationBuilder, unlike the library's standalone Builder, so
 * each fluent setter writes straight into fields and helpers that class provides.
 */
public class NotificationCompat {

    public static class Builder extends NotificationBuilder {

        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        public Builder setSmallIcon(int icon) {
            notification.icon = icon;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            contentTitle = limitLength(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            contentText = limitLength(text);
            return this;
        }

        public Builder setSubText(CharSequence text) {
            subText = limitLength(text);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            largeIcon = icon;
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            setFlag(android.app.Notification.FLAG_AUTO_CANCEL, autoCancel);
            return this;
        }

        public Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
            setFlag(android.app.Notification.FLAG_ONLY_ALERT_ONCE, onlyAlertOnce);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            contentIntent = intent;
            return this;
        }
    }
}
