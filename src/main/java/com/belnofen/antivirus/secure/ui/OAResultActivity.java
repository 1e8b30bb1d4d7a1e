/*
 * Lists the scan findings passed in the KeyScanResults extra in a RecyclerView. A safe panel shows
 * when the list is empty and a risk panel otherwise. While the activity exists it listens for
 * PACKAGE_REMOVED broadcasts. When the removed package matches the adapter's selected item, that
 * item is dropped, the list and panels refresh, and a toast confirms. The receiver is registered
 * at the end of onCreate and unregistered in onDestroy, so the two calls must stay paired.
 */
package com.belnofen.antivirus.secure.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.belnofen.antivirus.secure.R;

import app.ui.handlers.ActivityFinishListener;
import components.ItemSpacingDecoration;
import app.ui.handlers.ResultRiskAdapter;
import app.ui.handlers.RiskItem;

import bindings.ResultBinding;

import java.util.ArrayList;
import java.util.Collection;

import text.StringUtils;

import work.RiskItemClickListener;

public final class OAResultActivity extends OABaseActivity {
    public static final int initialState = 0;

    public ResultBinding binding;

    public ResultRiskAdapter adapter;

    /**
     * Runs on the main thread, so it can change the adapter and views directly.
     */
    public final BroadcastReceiver packageRemovedReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent payload) {
            // Package broadcasts carry a package: URI; for example package:com.example.app becomes
            // com.example.app once the scheme is stripped.
            String packageName = StringUtils.replace(String.valueOf(payload != null ? payload.getData() : null), "package:", "");
            ResultRiskAdapter adapter = OAResultActivity.this.adapter;

            // Removals are matched against the item the user selected earlier; uninstalls of other
            // packages are ignored.
            if (adapter.selectedItem != null && packageName.length() > 0) {
                RiskItem item = adapter.selectedItem;
                if (packageName.equals(item.pkg)) {
                    Collection items = adapter.items;
                    RiskItem selected = adapter.selectedItem;
                    // items is the same list the adapter shows, so removing from it and notifying
                    // redraws the rows without the uninstalled app.
                    items.remove(selected);
                    adapter.notifyDataSetChanged();
                    // After the last risk is removed, the risk panel hides and the safe panel
                    // appears.
                    binding.safe.setVisibility(items.isEmpty() ? View.VISIBLE : View.INVISIBLE);
                    binding.risk.setVisibility(items.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                    // Clearing the selection stops a repeated broadcast for the same package from
                    // acting again.
                    adapter.selectedItem = null;
                    Toast.makeText(adapter.context, R.string.oa_result_delete_ok, Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_result, null, false);
        int id = R.id.oa_result_back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(view, id);
        if (back != null) {
            id = R.id.oa_result_continue;
            TextView continueView = (TextView) ViewBindings.findChildViewById(view, id);
            if (continueView != null) {
                id = R.id.oa_result_nav;
                LinearLayout nav = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (nav != null) {
                    id = R.id.oa_result_risk;
                    LinearLayout risk = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (risk != null) {
                        id = R.id.oa_result_risk_list;
                        RecyclerView riskList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (riskList != null) {
                            id = R.id.oa_result_safe;
                            LinearLayout safe = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (safe != null) {
                                this.binding = new ResultBinding((ConstraintLayout) view, back, continueView, nav, risk,
                                        riskList, safe);
                                setContentView(binding.root);

                                // The extra is null when it is absent, and an empty list takes its
                                // place so the visibility checks and the adapter still work.
                                ArrayList riskItems = getIntent().getParcelableArrayListExtra("KeyScanResults");
                                if (riskItems == null) {
                                    riskItems = new ArrayList<>();
                                }

                                // Back and continue both finish through the same listener class,
                                // told apart by codes 0 and 1.
                                this.binding.back.setOnClickListener(new ActivityFinishListener(this, 0));

                                this.binding.safe.setVisibility(riskItems.isEmpty() ? View.VISIBLE : View.INVISIBLE);

                                this.binding.continueView.setOnClickListener(new ActivityFinishListener(this, 1));
                                this.binding.risk.setVisibility(riskItems.isEmpty() ? View.INVISIBLE : View.VISIBLE);

                                final ResultRiskAdapter adapter = new ResultRiskAdapter(this);
                                // The adapter holds this same list object, so the receiver's
                                // removals change what it displays.
                                adapter.items = riskItems;
                                adapter.notifyDataSetChanged();
                                this.adapter = adapter;
                                // Set after the adapter is built; code 2 selects this screen's
                                // behavior in the shared listener.
                                adapter.itemClickListener = new RiskItemClickListener(this, 2);

                                this.binding.riskList.addItemDecoration(new ItemSpacingDecoration());
                                this.binding.riskList.setAdapter(this.adapter);

                                // A filter with no data scheme would not match PACKAGE_REMOVED
                                // intents, which carry package: URIs, so addDataScheme is needed.
                                final IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_REMOVED");
                                filter.addDataScheme("package");
                                registerReceiver(packageRemovedReceiver, filter);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate, so no broadcast reaches the activity after it
        // is destroyed.
        unregisterReceiver(packageRemovedReceiver);
    }
    
}
