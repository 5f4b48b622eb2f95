// Stand-in for Play Billing's ProductDetailsResponseListener: the product details a query found.
package com.belnofen.icallscreen.billing;

import java.util.ArrayList;

public interface ProductDetailsResultListener {
    void updateProductList(ArrayList productDetails);
}
