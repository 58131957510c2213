/*
 * Finds the device's emoji font provider: a content provider of a system application that answers
 * the LOAD_EMOJI_FONT action. None gives null; one gives a config that loads the font from it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

public final class EmojiConfigFactory {
    private EmojiConfigFactory() {
    }

    public static EmojiConfig create(Context context) {
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(intent, 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                Uri fontUri = new Uri.Builder().scheme("content").authority(provider.authority).build();
                return new EmojiConfig(new FontMetadataLoader(context, fontUri));
            }
        }
        return null;
    }
}
