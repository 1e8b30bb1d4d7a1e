// Stand-in for Google Play Billing's Purchase: one owned product and its token.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    final String productType;
    private final String productId;
    private final String purchaseToken;
    /**
     * This stub's acknowledgePurchase changes this in place; a library Purchase never changes
     * after it is read.
     */
    volatile boolean acknowledged;

    Purchase(String productType, String productId, String purchaseToken) {
        this.productType = productType;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    @Override
    public String toString() {
        return "Purchase. Product: " + productId + ", acknowledged: " + acknowledged;
    }
}
