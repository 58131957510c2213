/*
 * A function of one argument.
 */
package unnamed;

public interface SingleArgFunction {
    Object invoke(Object value);
}
