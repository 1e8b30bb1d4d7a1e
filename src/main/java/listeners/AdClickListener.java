package listeners;

import android.app.Activity;
import android.view.View;

import app.common.AppUtils;

import com.belnofen.antivirus.secure.ui.OALaunchActivity;
import com.belnofen.antivirus.secure.ui.OAMainActivity;
import com.belnofen.antivirus.secure.ui.sub.SubWarnActivity;

/**
 * Mode 3 is the launch screen's Continue button, mode 4 the scan screen's back icon, and any other
 * mode the scan funnel's done button.
 */
public final class AdClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;

    public AdClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
        case 3: {
            OALaunchActivity launch = (OALaunchActivity) activity;
            // Goes on only once the privacy policy is agreed to, and remembers the agreement.
            if (!launch.binding.agree.isChecked()) {
                return;
            }
            AppUtils.getPrefs(launch).edit().putBoolean("OAKeyAgreePrivacyPolicy", true).apply();
            AppUtils.launchActivity(launch, OAMainActivity.class, null);
            launch.finish();
            return;
        }
        case 4:
            activity.onBackPressed();
            return;
        default:
            // The scan funnel's next step is its warning screen.
            AppUtils.launchActivity(activity, SubWarnActivity.class, null);
            activity.finish();
            return;
        }
    }
}
