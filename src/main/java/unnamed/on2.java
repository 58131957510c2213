/*
 * The log of a native library lookup, handed in by its caller: a format and its arguments.
 */
package unnamed;

public interface on2 {
    void C(String format, Object[] args);
}
