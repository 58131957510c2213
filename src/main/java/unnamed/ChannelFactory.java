/*
 * Makes notification channels. The default channel, messages_silent, carries notifications that
 * must not make a sound (all notifications switched off, or muted conversations).
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class ChannelFactory {

    public static final String DEFAULT_CHANNEL_ID = "messages_silent";

    private ChannelFactory() {
    }

    public static NotificationChannel findDefaultChannel(NotificationManager manager) {
        return manager.getNotificationChannel(DEFAULT_CHANNEL_ID);
    }

    public static NotificationChannel newDefaultChannel(String name) {
        NotificationChannel channel = new NotificationChannel(DEFAULT_CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
        channel.setSound(null, null);
        return channel;
    }

    public static NotificationChannel newChannel(int importance, String id, String name) {
        return new NotificationChannel(id, name, importance);
    }
}
