/*
 * Checks that a radix is one that Integer.toString accepts (2 to 36) and returns it.
 */
package unnamed;

public final class RadixHelper {

    private RadixHelper() {
    }

    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }
}
