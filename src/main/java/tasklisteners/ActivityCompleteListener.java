package tasklisteners;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Closes the activity when the task completes (kind 21: the in-app review flow of
 * InitRateActivity), whether it succeeded or not.
 */
public final class ActivityCompleteListener implements OnCompleteListener {
    public final Activity activity;
    public final int kind;

    public ActivityCompleteListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        activity.finish();
    }
}
