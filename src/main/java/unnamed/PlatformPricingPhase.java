/*
 * Immutable value describing one pricing phase: billing cycle count, recurrence mode, price in
 * micros, billing period, formatted price and currency code. Equality compares all six fields
 * through ObjectUtils, the hash folds in the same six in the same order, and toString lists them
 * in declaration order.
 */
package unnamed;

public final class PlatformPricingPhase {

    public final long billingCycleCount;
    public final RecurrenceMode recurrenceMode;
    public final long priceAmountMicros;
    public final String billingPeriod;
    public final String formattedPrice;
    public final String priceCurrencyCode;

    public PlatformPricingPhase(
            long billingCycleCount,
            RecurrenceMode recurrenceMode,
            long priceAmountMicros,
            String billingPeriod,
            String formattedPrice,
            String priceCurrencyCode
    ) {
        // Each getClass call throws NullPointerException for a null object argument before any
        // field is set; the two long values need no check.
        recurrenceMode.getClass();
        billingPeriod.getClass();
        formattedPrice.getClass();
        priceCurrencyCode.getClass();
        this.billingCycleCount = billingCycleCount;
        this.recurrenceMode = recurrenceMode;
        this.priceAmountMicros = priceAmountMicros;
        this.billingPeriod = billingPeriod;
        this.formattedPrice = formattedPrice;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    @Override
    public boolean equals(Object other) {
        // Only the exact class can match; null returns false before the identity shortcut.
        if (other == null || !other.getClass().equals(PlatformPricingPhase.class)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        PlatformPricingPhase otherPhase = (PlatformPricingPhase) other;
        // Fields are compared in declaration order, and the comparison stops at the first one that
        // differs.
        return ObjectUtils.areEqual(this.billingCycleCount, otherPhase.billingCycleCount)
                && ObjectUtils.areEqual(this.recurrenceMode, otherPhase.recurrenceMode)
                && ObjectUtils.areEqual(this.priceAmountMicros, otherPhase.priceAmountMicros)
                && ObjectUtils.areEqual(this.billingPeriod, otherPhase.billingPeriod)
                && ObjectUtils.areEqual(this.formattedPrice, otherPhase.formattedPrice)
                && ObjectUtils.areEqual(this.priceCurrencyCode, otherPhase.priceCurrencyCode);
    }

    @Override
    public int hashCode() {
        // Every field that equals compares also feeds the hash, starting from the class hash, so
        // equal phases always hash the same.
        int result = PlatformPricingPhase.class.hashCode();
        result = 31 * result + ObjectsHash.hash(this.billingCycleCount);
        result = 31 * result + ObjectsHash.hash(this.recurrenceMode);
        result = 31 * result + ObjectsHash.hash(this.priceAmountMicros);
        result = CommonUtils.addHash(this.billingPeriod, 31 * result, 31);
        result = CommonUtils.addHash(this.formattedPrice, result, 31);
        result = result + ObjectsHash.hash(this.priceCurrencyCode);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PlatformPricingPhase(billingCycleCount=");
        builder.append(this.billingCycleCount);
        builder.append(", recurrenceMode=");
        builder.append(this.recurrenceMode);
        builder.append(", priceAmountMicros=");
        builder.append(this.priceAmountMicros);
        builder.append(", billingPeriod=");
        // The remaining labels and values are appended through CommonUtils helpers, and the text
        // closes with a parenthesis.
        CommonUtils.appendAll(builder, this.billingPeriod, ", formattedPrice=", this.formattedPrice, ", priceCurrencyCode=");
        return CommonUtils.appendAndFinish(builder, this.priceCurrencyCode, ")");
    }
}
