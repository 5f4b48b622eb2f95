// Stand-in for Play Billing's QueryProductDetailsParams.Product and its Builder: one product id (sku)
// and its type ("inapp" or "subs") to ask details for.
package com.belnofen.icallscreen.billing;

public final class ProductParams {
    public String sku;
    public String type;

    public ProductParams build() {
        ProductParams product = new ProductParams();
        product.sku = sku;
        product.type = type;
        return product;
    }
}
