/*
 * Stand-in for the Flutter embedding's localization channel ("flutter/localization", JSON method
 * codec): the platform sends the device's locales with "setLocale", and the Dart side asks for a
 * string resource in a locale with "Localization.getStringResource" ({key, locale}), which
 * messageHandler answers (null when it has none).
 */
package unnamed;

public final class LocaleChannel {

    public final InvokeChannel channel;

    public LocaleMessageHandler messageHandler;

    public LocaleChannel(BinaryMessenger messenger) {
        channel = new InvokeChannel(messenger, "flutter/localization", MessengerHelper.ONE);
        channel.setMethodCallHandler((call, result) -> {
            LocaleMessageHandler handler = messageHandler;
            if (handler == null || !"Localization.getStringResource".equals(call.method)) {
                result.notImplemented();
                return;
            }
            result.success(handler.getStringResource(call.argument("key"), call.argument("locale")));
        });
    }
}
