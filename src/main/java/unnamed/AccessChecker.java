/*
 * Decides whether reflective access to a field, method or constructor is allowed for an instance.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

public abstract class AccessChecker {
    public abstract boolean canAccess(Object instance, AccessibleObject target);
}
