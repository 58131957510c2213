/*
 * Installs a custom message sound (kind 9, run on MainActivity's executor): the file at path is
 * copied to files/sounds/<media_id>.m4a, and the custom message channel for it,
 * "messages_custom_<media_id>" (ChannelFilter's scheme), is made afresh with that file as its
 * sound, since a channel keeps the sound it was made with. The result is answered on the UI
 * thread: null once installed, or an error when the file cannot be copied.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import eu.zalnorel.messenger.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class InstallSoundTask implements Runnable {

    public final Activity activity;

    public final String mediaId;

    public final String path;

    public final MethodResult result;

    public final int kind;

    public InstallSoundTask(Activity activity, String mediaId, String path, MethodResult result, int kind) {
        this.activity = activity;
        this.mediaId = mediaId;
        this.path = path;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = activity.getApplicationContext();
        File dir = new File(context.getFilesDir(), "sounds");
        dir.mkdirs();
        File sound = new File(dir, mediaId + ".m4a");
        try {
            Files.copy(new File(path).toPath(), sound.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | RuntimeException e) {
            activity.runOnUiThread(new MethodErrorRunnable(result, e, 0));
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = ChannelFilter.CUSTOM_PREFIX + mediaId;
            NotificationManager manager = NotificationHelper.getNotificationManager(context);
            manager.deleteNotificationChannel(channelId);
            NotificationChannel channel = ChannelFactory.newChannel(NotificationManager.IMPORTANCE_HIGH, channelId,
                    context.getString(R.string.channel_messages_name));
            channel.setSound(Uri.fromFile(sound), new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            manager.createNotificationChannel(channel);
        }
        activity.runOnUiThread(new UiThreadReply(6, result, null));
    }
}
