package tasks;

import android.app.Activity;
import android.widget.ImageView;

import com.belnofen.antivirus.secure.R;
import com.belnofen.antivirus.secure.ui.InitRateActivity;
import com.belnofen.antivirus.secure.ui.OARateActivity;

/**
 * One star's step of the rating animation, run on the UI thread. Mode 4 reads
 * InitRateActivity.clickCount and mode 5 OARateActivity.issueCount; the star at index is lit while
 * index is below that counter.
 */
public final class ProgressStepTask implements Runnable {
    public final int index;
    public final Activity activity;
    public final ImageView star;
    public final int mode;

    public ProgressStepTask(int index, Activity activity, ImageView star, int mode) {
        this.index = index;
        this.activity = activity;
        this.star = star;
        this.mode = mode;
    }

    @Override
    public void run() {
        int counter = mode == 4 ? ((InitRateActivity) activity).clickCount : ((OARateActivity) activity).issueCount;
        star.setImageResource(index < counter ? R.drawable.oa_rate_star_on : R.drawable.oa_rate_star_off);
    }
}
