/*
 * Decides access by calling a stored Method on the target, passing the instance as the argument.
 * Any failure is logged and treated as no access.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public final class ReflectiveAccessChecker extends AccessChecker {
    public final Method method;

    public ReflectiveAccessChecker(Method method) {
        this.method = method;
    }

    @Override
    public final boolean canAccess(Object instance, AccessibleObject target) {
        try {
            // A null or non-Boolean result throws inside the try, so it also ends as false.
            return (Boolean) this.method.invoke(target, instance);
        } catch (Exception e) {
            Logs.warn("Failed invoking canAccess", e);
            return false;
        }
    }
}
