// Stand-in for the billing library's log record of a failed call: reason, operation type and result.
package billing;

import com.android.billingclient.api.BillingResult;

public final class FailureRecords {
    private FailureRecords() {
    }

    public static String of(int reason, int type, BillingResult result) {
        return "reason=" + reason + " type=" + type + " code=" + result.getResponseCode() + " " + result.getDebugMessage();
    }
}
