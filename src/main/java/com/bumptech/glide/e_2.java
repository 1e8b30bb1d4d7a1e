package com.bumptech.glide;

/**
 * Billing log helpers.
 */
public final class e_2 {
    private e_2() {
    }

    /** The billing client's log record of a failed call: reason, operation type and result. */
    public static String Q(int reason, int type, com.android.billingclient.api.BillingResult result) {
        return "reason=" + reason + " type=" + type + " code=" + result.getResponseCode() + " " + result.getDebugMessage();
    }
}
