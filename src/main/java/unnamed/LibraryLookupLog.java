/*
 * The log of a native library lookup, handed in by its caller: a format and its arguments.
 */
package unnamed;

public interface LibraryLookupLog {
    void log(String format, Object[] args);
}
