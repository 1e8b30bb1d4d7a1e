/*
 * Dialog button listener for the main screen, with the action picked by mode. Mode 0 sends the
 * user to the system screen for granting all-files access; any other mode sends them to the
 * store's subscription management page for this app. Both paths dismiss the dialog first.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.common.AppUtils;

import com.belnofen.antivirus.secure.ui.OAMainActivity;

import helpers.KotlinIntrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final OAMainActivity activity;

    public DialogClickListener(OAMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OAMainActivity activity = this.activity;
        switch(mode) {
        case 0:
            KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
            dialog.dismiss();
            try {
                // The per-app all-files-access screen needs a package: URI naming this app; its
                // result returns to the activity under request code 100.
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                intent.addCategory("android.intent.category.DEFAULT");
                Uri uri = Uri.parse("package:" + activity.getApplicationContext().getPackageName());
                KotlinIntrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                intent.setData(uri);
                activity.startActivityForResult(intent, 100);
            } catch(Exception e) {
                // If building or starting the per-app screen throws, for example when no activity
                // handles that action, fall back to the general all-files-access list under the
                // same request code.
                activity.startActivityForResult(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"), 100);
            }
            return;
        default:
            KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
            dialog.dismiss();
            AppUtils.openUrl(activity, "https://play.google.com/store/account/subscriptions?id=" + activity.getPackageName(), null);
            return;
        }
    }
}
