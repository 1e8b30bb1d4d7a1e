// Stand-in for the billing library's product details timeout action: answers the listener with a timeout.
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;

public final class ProductDetailsTimeout implements Runnable {
    private final BillingClient client;
    private final ProductDetailsResponseListener listener;

    public ProductDetailsTimeout(BillingClient client, ProductDetailsResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        BillingResult timeout = new BillingResult(BillingClient.BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
        client.logger.record(FailureRecords.of(3, 7, timeout));
        listener.onProductDetailsResponse(timeout, new ArrayList<>());
    }
}
