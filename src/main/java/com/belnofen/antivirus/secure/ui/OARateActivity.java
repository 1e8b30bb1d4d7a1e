/*
 * Shows a dimmed rating dialog. Each star child gets an indexed click listener in mode 1. A list
 * of issue rows is built from the oa_rate_problems array, and each row gets a ResultClickListener
 * carrying its text. A 200 ms timer task runs until onDestroy cancels it. Each creation stores the
 * current time and bumps the show counter in preferences.
 */
package com.belnofen.antivirus.secure.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.view.ViewGroupKt;
import androidx.viewbinding.ViewBindings;

import bindings.RateBinding;

import com.belnofen.antivirus.secure.R;

import app.ui.handlers.RateClickListener;
import app.ui.handlers.RateProgressTask;
import app.ui.handlers.RatingCallback;
import app.ui.handlers.ResultClickListener;

import java.util.Iterator;
import java.util.Timer;

import app.common.AppUtils;

import kotlin.collections.CollectionsKt;

public final class OARateActivity extends OABaseActivity {
    public static final int initialState = 0;

    public RateBinding binding;

    public int selectedCount;
    public int issueCount;

    public final Timer timer = new Timer();
    public final RatingCallback tickTask = new RatingCallback(this, 1);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setDimAmount(0.6f);

        View view = getLayoutInflater().inflate(R.layout.activity_rate, null, false);
        // id always holds the view looked up last, so the exception below names the missing view.
        int id = R.id.oa_rate_issues;
        LinearLayout issues = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (issues != null) {
            id = R.id.oa_rate_progress;
            LinearLayout progress = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (progress != null) {
                binding = new RateBinding((LinearLayout) view, issues, progress);
                setContentView((LinearLayout) binding.root);

                int index = 0;
                for (Iterator iterator = ViewGroupKt.getChildren((LinearLayout) binding.progressLayout).iterator(); iterator.hasNext();) {
                    View star = (View) iterator.next();
                    // The index turns negative only if the int counter overflows, and then the
                    // Kotlin helper throws.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Stars are numbered from 0 in child order; mode 1 matches tickTask in this
                    // activity.
                    star.setOnClickListener(new RateClickListener(this, index, 1));
                    index++;
                }

                ((LinearLayout) binding.issuesLayout).setVisibility(View.GONE);
                // One row per array entry, in array order. An empty array leaves the list empty.
                for (final String issue : getResources().getStringArray(R.array.oa_rate_problems)) {
                    final TextView item = new TextView(this);
                    item.setText(issue);
                    item.setGravity(Gravity.CENTER);
                    item.setTextSize(14f);
                    item.setTextColor(getResources().getColor(R.color.oa_2A2929));
                    item.setBackgroundResource(R.drawable.oa_rate_issue_item);
                    // The row's own text goes to the listener, so a click reports which issue was
                    // picked.
                    item.setOnClickListener(new ResultClickListener(this, 0, issue));

                    // Each row is 40 dp tall, with a 15 dp top gap and 30 dp side margins, all
                    // converted through AppUtils.dpToPx.
                    final LinearLayout.LayoutParams params
                            = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(this, 40));
                    params.topMargin = AppUtils.dpToPx(this, 15);
                    params.setMarginStart(AppUtils.dpToPx(this, 30));
                    params.setMarginEnd(AppUtils.dpToPx(this, 30));
                    ((LinearLayout) binding.issuesLayout).addView(item, params);
                }

                // The task runs at once, then every 200 ms off the UI thread, until onDestroy
                // cancels the timer.
                timer.schedule(new RateProgressTask(this, 1), 0L, 200L);

                final SharedPreferences sp = AppUtils.getPrefs(this);
                // An absent count reads as 0, so the first show stores 1 and the third stores 3.
                // The time is stored in epoch milliseconds.
                int cur = sp.getInt("OAKeyRateShowCount", 0);
                final SharedPreferences.Editor editor = sp.edit();
                editor.putLong("OAKeyRateShowTime", System.currentTimeMillis());
                editor.putInt("OAKeyRateShowCount", cur + 1);
                // apply writes the edit asynchronously, without blocking onCreate.
                editor.apply();
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the periodic task so it does not outlive the activity.
        timer.cancel();
    }

}
