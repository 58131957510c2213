/*
 * A one-argument function that returns the shared UnitValue: the barcode filter, the sign-in start
 * and the method-result adapters are handed to tasks as this type.
 */
package unnamed;

public interface BarcodeCallback extends SingleArgFunction {
}
