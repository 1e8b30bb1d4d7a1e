package com.belnofen.antivirus.secure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.belnofen.antivirus.secure.R;

/**
 * Views of activity_main, whose root is the drawer layout.
 */
public final class ActivityMainBinding {
    private final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final TextView oaMainMenu;
    public final TextView oaMainPowered;
    public final LinearLayout oaMainPrivacyPolicy;
    public final LinearLayout oaMainRefundPolicy;
    public final LinearLayout oaMainScan;
    public final TextView oaMainScanTime;
    public final LinearLayout oaMainSubscription;
    public final TextView oaMainSubscriptionText;

    private ActivityMainBinding(DrawerLayout rootView, TextView oaMainMenu, TextView oaMainPowered,
            LinearLayout oaMainPrivacyPolicy, LinearLayout oaMainRefundPolicy, LinearLayout oaMainScan,
            TextView oaMainScanTime, LinearLayout oaMainSubscription, TextView oaMainSubscriptionText) {
        this.rootView = rootView;
        this.drawerLayout = rootView;
        this.oaMainMenu = oaMainMenu;
        this.oaMainPowered = oaMainPowered;
        this.oaMainPrivacyPolicy = oaMainPrivacyPolicy;
        this.oaMainRefundPolicy = oaMainRefundPolicy;
        this.oaMainScan = oaMainScan;
        this.oaMainScanTime = oaMainScanTime;
        this.oaMainSubscription = oaMainSubscription;
        this.oaMainSubscriptionText = oaMainSubscriptionText;
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        int[] ids = {R.id.oa_main_menu, R.id.oa_main_powered, R.id.oa_main_privacy_policy,
                R.id.oa_main_refund_policy, R.id.oa_main_scan, R.id.oa_main_scan_time,
                R.id.oa_main_subscription, R.id.oa_main_subscription_text};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new ActivityMainBinding((DrawerLayout) root, (TextView) views[0], (TextView) views[1],
                (LinearLayout) views[2], (LinearLayout) views[3], (LinearLayout) views[4],
                (TextView) views[5], (LinearLayout) views[6], (TextView) views[7]);
    }
}
