// Stand-in for the billing library's fixed results.
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

public final class StandardResults {
    public static final BillingResult NOT_READY =
            new BillingResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready.");
    public static final BillingResult FEATURE_NOT_SUPPORTED =
            new BillingResult(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Feature is not supported.");

    private StandardResults() {
    }
}
