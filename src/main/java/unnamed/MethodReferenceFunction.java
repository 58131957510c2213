/*
 * Base of a function object that stands for a named method: it keeps the arity, the owning class,
 * the method's name and signature, and the reference flags.
 */
package unnamed;

public abstract class MethodReferenceFunction {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public MethodReferenceFunction(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }
}
