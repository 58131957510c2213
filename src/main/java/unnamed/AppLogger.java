/*
 * The call trail: preferences file sidetext_call_trail, read back by peekNativeTrail and dropped
 * by dropNativeTrail.
 */
package unnamed;

public final class AppLogger extends PreferenceTrail {

    public static final AppLogger INSTANCE = new AppLogger();

    private AppLogger() {
        super("sidetext_call_trail", "SidetextCall");
    }
}
