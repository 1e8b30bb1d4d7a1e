/*
 * Star-button click listener for the two rating screens, carrying the score of the button it is
 * attached to. Mode 0 stops the initial rating screen's timer and passes the score straight to its
 * tickTask. Any other mode stops the other screen's timer and stores the score. It then either
 * reveals the issues section or passes the score on and opens this app's store page.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.LinearLayout;

import app.common.AppUtils;

import callbacks.UrlOpenCallbacks;

import com.belnofen.antivirus.secure.ui.InitRateActivity;
import com.belnofen.antivirus.secure.ui.OABaseActivity;
import com.belnofen.antivirus.secure.ui.OARateActivity;

import helpers.KotlinIntrinsics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class RateClickListener implements View.OnClickListener {
    public final int mode;
    public final OABaseActivity owner;
    public final int score;

    public RateClickListener(OABaseActivity activity, int score, int mode) {
        this.mode = mode;
        owner = activity;
        this.score = score;
    }

    @Override
    public final void onClick(View v) {
        switch(mode) {
        case 0: {
            InitRateActivity init = (InitRateActivity)owner;
            KotlinIntrinsics.checkNotNullParameter(init, "this$0");
            init.timer.cancel();
            init.tickTask.invoke(score, null);
            return;
        }
        default: {
            OARateActivity activity = (OARateActivity)owner;
            KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
            activity.timer.cancel();
            // Stored on the activity so the later submit click in ResultClickListener mode 0
            // passes this same score.
            activity.selectedCount = score;
            LinearLayout viewgroup = (LinearLayout)activity.binding.progressLayout;
            KotlinIntrinsics.checkNotNullExpressionValue(viewgroup, "binding.progressLayout");
            // Count the child views of the progress bar
            int count = 0;
            for(Iterator it = androidx.core.view.ViewGroupKt.getChildren(viewgroup).iterator(); it.hasNext();) {
                it.next();
                // The guard throws if the child count ever wraps past Integer.MAX_VALUE into
                // negative values.
                if(++count < 0)
                    throw new ArithmeticException("Count overflow has happened.");
            }
            // --count turns the child count into the index of the last child. With 5 children
            // count becomes 4: scores 0 to 3 show the issues layout, and only score 4 reaches the
            // store.
            if(score < --count)
                ((LinearLayout)activity.binding.issuesLayout).setVisibility(View.VISIBLE);
            else {
                activity.tickTask.invoke(activity.selectedCount, null);
                AppUtils.openUrl(activity, Intrinsics.stringPlus("market://details?id=", activity.getApplicationContext().getPackageName()), UrlOpenCallbacks.marketFallback);
            }
            return;
        }
        }
    }
}
