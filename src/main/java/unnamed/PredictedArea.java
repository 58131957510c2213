/*
 * Axis-aligned box in coordinates from 0 to 1, with checks for validity and area. Equality,
 * hashing and the text form also include a confidence score that is always 0.0.
 */
package unnamed;

public final class PredictedArea {
    public final float xMin;
    public final float yMin;
    public final float xMax;
    public final float yMax;

    public PredictedArea(float xMin, float yMin, float xMax, float yMax) {
        this.xMin = xMin;
        this.yMin = yMin;
        this.xMax = xMax;
        this.yMax = yMax;
    }

    public final float area() {
        // An invalid box reports an area of 0. For example, (0.1, 0.2, 0.5, 0.6) gives about 0.4 *
        // 0.4 = 0.16.
        return isValid() ? (this.xMax - this.xMin) * (this.yMax - this.yMin) : 0.0F;
    }

    public final boolean isValid() {
        // Valid means 0 <= min < max <= 1 on both axes. A box with no width, such as xMin equal to
        // xMax, is invalid. NaN fails every comparison, so it is also invalid.
        return this.xMin >= 0.0F && this.xMin < this.xMax && this.xMax <= 1.0F
                && this.yMin >= 0.0F && this.yMin < this.yMax && this.yMax <= 1.0F;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PredictedArea) {
            PredictedArea other = (PredictedArea) obj;
            // The confidence score is always 0.0.
            if (Float.floatToIntBits(this.xMin) == Float.floatToIntBits(other.xMin)
                    && Float.floatToIntBits(this.yMin) == Float.floatToIntBits(other.yMin)
                    && Float.floatToIntBits(this.xMax) == Float.floatToIntBits(other.xMax)
                    && Float.floatToIntBits(this.yMax) == Float.floatToIntBits(other.yMax)
                    && Float.floatToIntBits(0.0F) == Float.floatToIntBits(0.0F)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Applies the same multiply-by-1000003 and XOR chain to each coordinate in turn. The last
        // term is the bits of 0.0, which are 0, so that final XOR leaves the value unchanged.
        int hash = (((Float.floatToIntBits(this.xMin) ^ 1000003) * 1000003 ^ Float.floatToIntBits(this.yMin)) * 1000003
                ^ Float.floatToIntBits(this.xMax)) * 1000003;
        return (Float.floatToIntBits(this.yMax) ^ hash) * 1000003 ^ Float.floatToIntBits(0.0F);
    }

    @Override
    public final String toString() {
        return "PredictedArea{xMin=" + this.xMin + ", yMin=" + this.yMin + ", xMax=" + this.xMax + ", yMax=" + this.yMax + ", confidenceScore=0.0}";
    }
}
