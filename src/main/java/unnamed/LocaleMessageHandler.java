/*
 * LocalePlugin's answer to the localization channel: the app's string resource named key, in the
 * locale given by a tag such as "en_US" (parsed by LocalePlugin.parseLocaleTag), or in the current
 * locale when no tag is given; null when the app has no such string.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

public final class LocaleMessageHandler {

    public final LocalePlugin plugin;

    public LocaleMessageHandler(LocalePlugin plugin) {
        this.plugin = plugin;
    }

    public String getStringResource(String key, String localeTag) {
        Context context = plugin.context;
        if (localeTag != null) {
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(LocalePlugin.parseLocaleTag(localeTag));
            context = context.createConfigurationContext(config);
        }
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id != 0 ? context.getResources().getString(id) : null;
    }
}
