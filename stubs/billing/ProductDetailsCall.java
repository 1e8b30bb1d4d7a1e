// Stand-in for the billing library's product details request. Play's answer is played here: each product
// asked for exists and, as a subscription, carries one offer.
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProductDetailsCall implements Callable<Object> {
    private final BillingClient client;
    private final ProductQueryParams params;
    private final ProductDetailsResponseListener listener;
    public final int kind;

    public ProductDetailsCall(BillingClient client, ProductQueryParams params, ProductDetailsResponseListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() {
        List<ProductDetails> details = new ArrayList<>();
        for (ProductQueryEntry entry : params.productList) {
            List<ProductDetails.SubscriptionOfferDetails> offers = BillingClient.ProductType.SUBS.equals(entry.productType)
                    ? Collections.singletonList(new ProductDetails.SubscriptionOfferDetails("offer-" + entry.productId))
                    : null;
            details.add(new ProductDetails(entry.productId, entry.productType, offers));
        }
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        client.callbackHandler().post(() -> listener.onProductDetailsResponse(ok, details));
        return null;
    }
}
