/*
 * Bridges the device's locale settings to a channel. The constructor installs a message handler on
 * the channel. sendLocales flattens a Configuration's locale list into strings and invokes
 * "setLocale" with them. parseLocaleTag turns a tag string back into a Locale.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Locale;

// Forwards the locale list of a configuration over the locale channel.
public final class LocalePlugin
{
  public final Context context;

  public final LocaleChannel binding;

  public LocalePlugin(Context context, LocaleChannel binding)
  {
    LocaleMessageHandler messageHandler = new LocaleMessageHandler(this);

    this.context = context;
    this.binding = binding;

    // The handler is installed only after both fields are assigned, so messages routed to it never
    // reach a half-built plugin.
    binding.messageHandler = messageHandler;
  }

  // Parses a tag such as "en_US" or "zh-Hans-CN"; a 4-letter second part is
  // taken as the script, a 2- or 3-letter part after it as the region.
  public static Locale parseLocaleTag(String languageTag)
  {
    Locale.Builder builder = new Locale.Builder();
    // Underscores become hyphens, so "en_US" splits into [en, US] and "zh-Hans-CN" into [zh, Hans,
    // CN]; for the latter, index moves to 2 and CN becomes the region.
    String[] segments = languageTag.replace('_', '-').split("-");

    builder.setLanguage(segments[0]);

    int index = 1;
    if (segments.length > 1 && segments[1].length() == 4)
    {
      builder.setScript(segments[1]);
      index = 2;
    }
    // Only the one part right after the language or script is examined; anything later is ignored.
    if (segments.length > index && segments[index].length() >= 2 && segments[index].length() <= 3)
      builder.setRegion(segments[index]);

    return builder.build();
  }

  // Sends language, country, script and variant of every locale as one flat list.
  public final void sendLocales(Configuration config)
  {
    ArrayList<Locale> rawLocales = new ArrayList<>();

    LocaleList localeList = config.getLocales();
    int localeCount = localeList.size();

    for (int index = 0; index < localeCount; ++index)
    {
      Locale locale = localeList.get(index);
      rawLocales.add(locale);
    }

    ArrayList<String> localeCodes = new ArrayList<>();

    for (Locale locale : rawLocales)
    {
      locale.getLanguage();  // May be empty, but not null.
      locale.getCountry();  // May be empty, but not null.
      locale.getVariant();  // May be empty, but not null.

      localeCodes.add(locale.getLanguage());
      localeCodes.add(locale.getCountry());
      localeCodes.add(locale.getScript());  // May be empty.
      // Each locale adds four entries, so two locales yield eight strings; en-US gives en, US, an
      // empty script and an empty variant.
      localeCodes.add(locale.getVariant());
    }

    binding.channel.invoke("setLocale", localeCodes, null);
  }
}
