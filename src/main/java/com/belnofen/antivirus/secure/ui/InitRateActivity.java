/*
 * Shows a dimmed fullscreen rating popup. Each child of the progress layout acts as a star and
 * gets a click listener carrying its position. A timer task runs every 200 ms from creation until
 * onDestroy cancels it. Showing the popup logs an analytics event and stores true under
 * INIT_RATE_SHOW, and each resume stores that flag again.
 */
package com.belnofen.antivirus.secure.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;
import androidx.viewbinding.ViewBindings;

import analytics.Analytics;

import bindings.RateInitBinding;

import com.belnofen.antivirus.secure.R;

import app.ui.handlers.RateClickListener;
import app.ui.handlers.RateProgressTask;
import app.ui.handlers.RatingCallback;

import java.util.Iterator;
import java.util.Timer;

import app.common.KeyValueStore;

import kotlin.collections.CollectionsKt;

public final class InitRateActivity extends OABaseActivity {
    public static final int initialState = 0;

    public RateInitBinding binding;
    public int clickCount;

    public final Timer timer = new Timer();
    /**
     * Mode 0 marks this activity's variant; OARateActivity builds the same callback with 1.
     */
    public final RatingCallback tickTask = new RatingCallback(this, 0);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyFullscreen();
        getWindow().setDimAmount(0.6f);

        View view = getLayoutInflater().inflate(R.layout.activity_rate_init, null, false);
        // id always holds the view looked up last, so if a lookup returns null the exception below
        // names that missing view's resource.
        int id = R.id.label;
        TextView label = (TextView) ViewBindings.findChildViewById(view, id);
        if (label != null) {
            id = R.id.oa_rate_progress;
            LinearLayout progress = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (progress != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new RateInitBinding(root, label, progress, title);
                    setContentView(root);

                    int index = 0;
                    for (Iterator iterator = ViewGroupKt.getChildren((LinearLayout) binding.progressLayout).iterator(); iterator.hasNext();) {
                        View star = (View) iterator.next();
                        // The index turns negative only if the int counter overflows, and then the
                        // Kotlin helper throws.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // The first child gets index 0, the next 1, and so on; the trailing 0 is
                        // the same mode used by tickTask here.
                        star.setOnClickListener(new RateClickListener(this, index, 0));
                        index++;
                    }

                    // Runs first at once, then every 200 ms on the Timer's own thread, not the UI
                    // thread.
                    timer.schedule(new RateProgressTask(this, 0), 0L, 200L);

                    Analytics.logEvent("rate_pop_show");
                    KeyValueStore.putValue(Boolean.TRUE, "INIT_RATE_SHOW");
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Left empty so a back press does nothing while the popup is showing.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without cancel the Timer thread would keep firing the task after the activity is gone.
        timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyValueStore.putValue(Boolean.TRUE, "INIT_RATE_SHOW");
    }

}
