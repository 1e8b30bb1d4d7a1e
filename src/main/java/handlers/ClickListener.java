package handlers;

import android.view.View;

import com.belnofen.antivirus.secure.sub.SubscribeManager;
import com.belnofen.antivirus.secure.ui.OASubscribeActivity;

/**
 * The subscribe screen's buttons: mode 0 Continue starts the billing flow, mode 1 closes the screen.
 */
public final class ClickListener implements View.OnClickListener {
    private final OASubscribeActivity activity;
    private final int mode;

    public ClickListener(OASubscribeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            SubscribeManager.INSTANCE.launchBillingFlow(activity, Boolean.TRUE);
        } else {
            activity.finish();
        }
    }
}
