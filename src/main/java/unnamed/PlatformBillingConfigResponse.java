/*
 * Immutable value pairing a billing result with a country code, with equality, hashing and text
 * form all built from those two fields.
 */
package unnamed;

public final class PlatformBillingConfigResponse {

    public final BillingResult billingResult;
    public final String countryCode;

    public PlatformBillingConfigResponse(
            BillingResult billingResult,
            String countryCode
    ) {
        this.billingResult = billingResult;
        this.countryCode = countryCode;
    }

    @Override
    public boolean equals(Object other) {
        // The exact class is compared, so only another PlatformBillingConfigResponse can be equal;
        // null is rejected before the identity shortcut.
        if (other == null || !other.getClass().equals(PlatformBillingConfigResponse.class)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        PlatformBillingConfigResponse otherResponse = (PlatformBillingConfigResponse) other;
        return ObjectUtils.areEqual(this.billingResult, otherResponse.billingResult)
                && ObjectUtils.areEqual(this.countryCode, otherResponse.countryCode);
    }

    @Override
    public int hashCode() {
        // Starts from the class hash and folds in each field with a factor of 31; both fields are
        // the ones equals compares, so equal responses hash the same.
        int result = PlatformBillingConfigResponse.class.hashCode();
        result = 31 * result + ObjectsHash.hash(this.billingResult);
        result = 31 * result + ObjectsHash.hash(this.countryCode);
        return result;
    }

    @Override
    public String toString() {
        return (("PlatformBillingConfigResponse(billingResult=" + this.billingResult) + ", countryCode=" + this.countryCode) + ")";
    }
}
