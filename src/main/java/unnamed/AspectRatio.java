/*
 * Value type holding an integer width and height plus a float scale. ZERO is 0 by 0 at scale 1,
 * and equality and hashing use all three fields.
 */
package unnamed;

public final class AspectRatio {

    public static final AspectRatio ZERO = new AspectRatio(/* width= */ 0, /* height= */ 0);

    public AspectRatio(int width, int height) {
        // The two-argument form always uses a scale of 1.
        this(/* scale= */ 1f, /* width= */ width, /* height= */ height);
    }

    public final int width;
    public final int height;

    public final float scale;

    static {
        KeyUtils.keyFor(0);
        KeyUtils.keyFor(1);
        KeyUtils.keyFor(3);
    }

    public AspectRatio(float scale, int width, int height) {
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AspectRatio)) {
            return false;
        }
        AspectRatio other = (AspectRatio) o;
        return width == other.width && height == other.height && scale == other.scale;
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + width;
        result = 31 * result + height;
        // For width 4, height 3 and scale 1: ((7*31+4)*31+3)*31 = 212474. Adding the raw bits of
        // 1f (0x3F800000, that is 1065353216) gives 1065565690.
        result = 31 * result + Float.floatToRawIntBits(scale);
        return result;
    }
}
