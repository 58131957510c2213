/*
 * The push trail: preferences file sidetext_push_trail, read back by peekPushTrail and dropped by
 * dropPushTrail.
 */
package unnamed;

public final class FallbackLogger extends PreferenceTrail {
    public static final FallbackLogger INSTANCE = new FallbackLogger();

    private FallbackLogger() {
        super("sidetext_push_trail", "SidetextPush");
    }
}
