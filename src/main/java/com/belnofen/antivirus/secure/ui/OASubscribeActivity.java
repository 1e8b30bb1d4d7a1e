/*
 * Builds the subscription screen and ties it to the subscription state. onCreate inflates the
 * layout, checks that four child views exist and wraps them in a SubscribeBinding. It then adds
 * one inflated row to the hint container for each string in the oa_subscribe_items array. Next it
 * adds this activity to SubscribeManager's static stateListeners list, adds the SubscribeManager
 * singleton as a lifecycle observer and observes the buyingState LiveData. onDestroy undoes both
 * registrations and dismisses any dialog. When the purchase is acknowledged, it reports the
 * subscribed state and closes.
 */
package com.belnofen.antivirus.secure.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belnofen.antivirus.secure.R;
import com.belnofen.antivirus.secure.sub.SubscribeManager;

import bindings.SubscribeBinding;

import subscription.SubscriptionListener;

import work.SubscribeStateCallback;

import handlers.ClickListener;

import app.common.AppUtils;

import common.BuyingStateLiveData;

import app.launch.FunctionDelegateObserver;

public final class OASubscribeActivity extends OABaseActivity implements SubscriptionListener {
    /**
     * Set only once all four views are found; if onCreate throws, it stays null.
     */
    public SubscribeBinding binding;
    /**
     * onDestroy dismisses this when it is non-null, so the dialog does not outlive the activity.
     */
    public AlertDialog dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and attachToRoot false; the root only reaches the window
        // through setContentView below.
        View inflate = getLayoutInflater().inflate(R.layout.activity_subscribe, null, false);
        // i always holds the id currently being looked up, so the throw at the end of the method
        // names the exact view that was missing.
        int i = R.id.oa_close;
        ImageView oaClose = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (oaClose != null) {
            i = R.id.oa_subscribe_continue;
            ConstraintLayout oaSubscribeContinue = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
            if (oaSubscribeContinue != null) {
                i = R.id.oa_subscription_header;
                ImageView oaSubscriptionHeader = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (oaSubscriptionHeader != null) {
                    i = R.id.oa_subscription_hint;
                    LinearLayout oaSubscriptionHint = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                    if (oaSubscriptionHint != null) {
                        this.binding = new SubscribeBinding((ConstraintLayout) inflate, oaClose, oaSubscribeContinue, oaSubscriptionHeader, oaSubscriptionHint);
                        setContentView(this.binding.getRoot());

                        String[] items = getResources().getStringArray(R.array.oa_subscribe_items);

                        // One row per subscription benefit, each 40dp high.
                        for (String item : items) {
                            View itemView = getLayoutInflater().inflate(R.layout.oa_subscribe_hint_item, null, false);
                            int itemId = R.id.oa_subscription_hint_item_icon;
                            // The icon is only checked for presence and is not kept. A row missing
                            // either the icon or the text falls through to the throw, and itemId
                            // names the view that failed.
                            if (ViewBindings.findChildViewById(itemView, itemId) != null) {
                                itemId = R.id.oa_subscription_hint_item_text;
                                TextView itemText = (TextView) ViewBindings.findChildViewById(itemView, itemId);
                                if (itemText != null) {
                                    // The cast requires the row layout's root to be a
                                    // LinearLayout, otherwise a ClassCastException is thrown.
                                    LinearLayout itemRoot = (LinearLayout) itemView;
                                    itemText.setText(item);
                                    // Rows fill the width and have a fixed height, so an array of
                                    // n strings makes the hint block n times 40dp tall; an empty
                                    // array leaves it empty.
                                    binding.hint.addView(itemRoot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(this, 40)));
                                    // Skips the throw below, which runs only when a row lacks one
                                    // of its two views.
                                    continue;
                                }
                            }
                            String resourceName = itemView.getResources().getResourceName(itemId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }

                        // Both buttons use the same listener class, which gets this activity and a
                        // distinct int for each button.
                        binding.continueButton.setOnClickListener(new ClickListener(this, 0));
                        binding.close.setOnClickListener(new ClickListener(this, 1));

                        SubscribeManager instance = SubscribeManager.INSTANCE;

                        // The list is static, so it keeps this activity reachable until onDestroy
                        // removes it.
                        SubscribeManager.stateListeners.add(this);
                        BuyingStateLiveData buyingState = SubscribeManager.buyingState;
                        getLifecycle().addObserver(instance);

                        // Bound to this activity as lifecycle owner, so LiveData stops delivering
                        // once the activity is destroyed.
                        buyingState.observe(this, new FunctionDelegateObserver(new SubscribeStateCallback(this, 4), 1));
                        return;
                    }
                }
            }
        }

        // Reached only when one of the four top-level lookups returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The purchase is acknowledged: the user is now a subscriber and the screen closes. */
    @Override
    public void onAcknowledged() {
        SubscribeManager.INSTANCE.notifySubscribeState(true);
        finish();
    }

    @Override
    public final void onDestroy() {
        SubscribeManager instance = SubscribeManager.INSTANCE;

        // Mirrors the add in onCreate; without it the static list would keep pointing at a
        // destroyed activity.
        SubscribeManager.stateListeners.remove(this);

        getLifecycle().removeObserver(instance);
        Dialog dialog2 = dialog;
        if (dialog2 != null) dialog2.dismiss();
        super.onDestroy();
    }
}
