/*
 * Click listener that closes the result activity it was built with; mode 0 and every other mode
 * run the same two steps, so the mode passed in does not change what a click does.
 */
package app.ui.handlers;

import android.app.Activity;
import android.view.View;

import com.belnofen.antivirus.secure.ui.OAResultActivity;

import helpers.KotlinIntrinsics;

public final class ActivityFinishListener implements View.OnClickListener {
    public final int mode;
    public final OAResultActivity activity;

    public ActivityFinishListener(OAResultActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The activity is read into a local once; finish() then ends it, returning the user to the
        // screen beneath it in the task.
        Activity activity = this.activity;
        switch(mode) {
        case 0:
            KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
            activity.finish();
            return;
        default:
            KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
            activity.finish();
            return;
        }
    }
}
