/*
 * Click listener for the main screen whose mode picks one of five actions: open the start-side
 * drawer, start the permission check and scan, open one of two fixed documents, or handle the
 * subscription entry. The subscription entry shows a confirmation dialog to subscribers and opens
 * the subscribe screen for everyone else. That dialog's positive button reuses DialogClickListener
 * in its non-zero mode to reach the subscription management page.
 */
package app.ui.handlers;

import android.app.AlertDialog;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.common.AppUtils;

import com.belnofen.antivirus.secure.R;
import com.belnofen.antivirus.secure.sub.SubscribeManager;
import com.belnofen.antivirus.secure.ui.OAMainActivity;
import com.belnofen.antivirus.secure.ui.OASubscribeActivity;

import helpers.KotlinIntrinsics;

public final class MainClickListener implements View.OnClickListener {
    public final int mode;

    public final OAMainActivity activity;

    public MainClickListener(OAMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        OAMainActivity activity = this.activity;
        switch(mode) {
        case 0: {
            KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
            DrawerLayout drawer = (DrawerLayout)activity.binding.drawerLayout;
            // 8388611 is Gravity.START. Throws IllegalArgumentException if the layout has no
            // start-side drawer, instead of silently doing nothing.
            drawer.openDrawer(8388611);
            return;
        }
        case 1:
            KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
            // Hands control to the activity with true; what that flag selects is decided inside
            // checkPermissionsAndScan.
            activity.checkPermissionsAndScan(true);
            return;
        case 2:
            KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
            // Modes 2 and 3 differ only in which fixed document address AppUtils.openUrl is given.
            AppUtils.openUrl(activity, "https://docs.google.com/document/d/exampleDocumentOne/edit?usp=sharing", null);
            return;
        case 3:
            KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
            AppUtils.openUrl(activity, "https://docs.google.com/document/d/exampleDocumentTwo/edit?usp=sharing", null);
            return;
        default:
            KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
            SubscribeManager.instance.getClass();
            // Subscribers must confirm before leaving for cancellation: the negative button only
            // dismisses, while the positive one dismisses and opens the store's subscription
            // management page.
            if(SubscribeManager.isSubscribed()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(R.string.oa_subscribe_cancel_confirm);
                builder.setNegativeButton(R.string.oa_cancel, new DismissDialogListener(1));
                builder.setPositiveButton(R.string.oa_enter, new DialogClickListener(activity, 1));
                builder.show();
            } else
                AppUtils.launchActivity(activity, OASubscribeActivity.class, null);
            return;
        }
    }
}
