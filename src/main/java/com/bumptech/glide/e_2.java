package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

/**
 * View-binding helpers.
 */
public final class e_2 {
    private e_2() {
    }

    /**
     * Looks up the view with the given id among the children of root (searching each child's
     * subtree); null when root is not a ViewGroup or no child holds the id.
     */
    public static View l(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The billing client's log record of a failed call: reason, operation type and result. */
    public static String Q(int reason, int type, com.android.billingclient.api.BillingResult result) {
        return "reason=" + reason + " type=" + type + " code=" + result.getResponseCode() + " " + result.getDebugMessage();
    }
}
