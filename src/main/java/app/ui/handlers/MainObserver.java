/*
 * androidx.lifecycle Observer whose mode decides which screen it serves. Mode 0 expects a Boolean
 * and swaps the main screen's subscription label between the cancel and subscribe texts. Any other
 * mode ignores the value, reads the shared AppState value and triggers the ad screen's click
 * handling only when that value is 3. The owner's class must match the mode, or the cast throws
 * ClassCastException.
 */
package app.ui.handlers;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import adstate.AppState;

import com.belnofen.antivirus.secure.R;
import com.belnofen.antivirus.secure.ui.OABaseActivity;
import com.belnofen.antivirus.secure.ui.OAMainActivity;
import com.belnofen.antivirus.secure.ui.ad.AdShowWarnActivity;

import helpers.KotlinIntrinsics;

public final class MainObserver implements Observer {
    public final int mode;
    public final OABaseActivity owner;

    public MainObserver(OABaseActivity activity, int mode) {
        this.mode = mode;
        owner = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch(mode) {
        case 0: {
            OAMainActivity activity = (OAMainActivity)owner;
            Boolean bool = (Boolean)value;
            KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
            TextView textview = (TextView)activity.binding.oaMainSubscriptionText;
            KotlinIntrinsics.checkNotNullExpressionValue(bool, "it");
            textview.setText(activity.getString((bool.booleanValue() ? R.string.oa_main_cancel_subscription : R.string.oa_main_subscription)));
            return;
        }
        default: {
            AdShowWarnActivity ad = (AdShowWarnActivity)owner;
            KotlinIntrinsics.checkNotNullParameter(ad, "this$0");
            int state;
            // Reading while holding AppState.lock orders this read after any write made under that
            // same lock.
            synchronized(AppState.lock) {
                state = AppState.state;
            }
            if(state == 3)
                ad.onAdClicked();
            return;
        }
        }
    }
}
