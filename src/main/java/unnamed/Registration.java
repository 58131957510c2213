/*
 * A listener registration: its register method (enabled flag, the CallHolder of its calls and the
 * ListenerRef it registers) and its unregister method (holding the same CallHolder).
 */
package unnamed;

public final class Registration {
    public final Method register;
    public final Method unregister;

    public Registration(Method register, Method unregister) {
        this.register = register;
        this.unregister = unregister;
    }

    // One side of a registration; holder is the ListenerRef for register, the CallHolder for
    // unregister.
    public static final class Method {
        public final boolean enabled;
        public final Object calls;
        public final Object holder;

        public Method(boolean enabled, Object calls, Object holder) {
            this.enabled = enabled;
            this.calls = calls;
            this.holder = holder;
        }
    }
}
