/*
 * A function of one argument. Minimal version for UpdateOperationFunction; the plugin adapters own
 * the full one.
 */
package unnamed;

public interface SingleArgFunction {
    Object invoke(Object value);
}
