// Stand-in for the billing library's product details timeout action: answers the listener with a timeout.
package androidx.appcompat.widget;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;

public final class j_2 implements Runnable {
    private final BillingClient client;
    private final ProductDetailsResponseListener listener;
    public final int kind;

    public j_2(BillingClient client, ProductDetailsResponseListener listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        BillingResult timeout = new BillingResult(BillingClient.BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
        client.logger.record(com.bumptech.glide.e_2.Q(3, 7, timeout));
        listener.onProductDetailsResponse(timeout, new ArrayList<>());
    }
}
