package work;

import android.app.ProgressDialog;

import com.belnofen.antivirus.secure.R;
import com.belnofen.antivirus.secure.ui.OASubscribeActivity;

import app.functions.Function;

/**
 * Follows the buying state: a progress dialog in activity.dialog while buying, dismissed after.
 */
public final class SubscribeStateCallback implements Function {
    private final OASubscribeActivity activity;
    public final int kind;

    public SubscribeStateCallback(OASubscribeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object buying) {
        if (Boolean.TRUE.equals(buying)) {
            if (activity.dialog == null) {
                ProgressDialog progress = new ProgressDialog(activity);
                progress.setMessage(activity.getString(R.string.oa_subscribe_buying));
                progress.setCancelable(false);
                activity.dialog = progress;
            }
            activity.dialog.show();
        } else if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        return null;
    }
}
