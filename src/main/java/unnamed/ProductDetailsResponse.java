/*
 * Immutable holder that pairs a BillingResult with the fetched product details and the list of
 * products that could not be fetched. Equality, hashing and the string form all cover those three
 * fields.
 */
package unnamed;

import java.util.List;

public final class ProductDetailsResponse {
    public final BillingResult billingResult;
    public final List productDetails;
    public final List unfetchedProductList;

    public ProductDetailsResponse(BillingResult billingResult, List list, List list2) {
        this.billingResult = billingResult;
        this.productDetails = list;
        this.unfetchedProductList = list2;
    }

    public final boolean equals(Object obj) {
        // Equality requires exactly this class, then compares the three fields pairwise with
        // ObjectUtils.areEqual.
        if (obj != null && obj.getClass().equals(ProductDetailsResponse.class)) {
            if (this == obj) {
                return true;
            }
            ProductDetailsResponse productDetailsResponse = (ProductDetailsResponse) obj;
            if (ObjectUtils.areEqual(this.billingResult, productDetailsResponse.billingResult) && ObjectUtils.areEqual(this.productDetails, productDetailsResponse.productDetails) && ObjectUtils.areEqual(this.unfetchedProductList, productDetailsResponse.unfetchedProductList)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // The class hash times 31 plus billingResult's hash is multiplied by 31 and
        // productDetails' hash added. That total is multiplied by 31 again and
        // unfetchedProductList's hash added.
        return ObjectsHash.hash(this.unfetchedProductList) + ((ObjectsHash.hash(this.productDetails) + ((ObjectsHash.hash(this.billingResult) + (ProductDetailsResponse.class.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "PlatformProductDetailsResponse(billingResult=" + this.billingResult + ", productDetails=" + this.productDetails + ", unfetchedProductList=" + this.unfetchedProductList + ")";
    }
}
