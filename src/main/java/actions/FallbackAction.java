package actions;

import android.app.Activity;
import android.content.Intent;

import com.belnofen.antivirus.secure.ui.ad.AdResultNativeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs after the interstitial: opens AdResultNativeActivity and closes the showing screen. The ad
 * listener may call it on video end and again on close; only the first call acts.
 */
public final class FallbackAction implements Function0<Unit> {
    public final Activity activity;
    public final int kind;
    private boolean done;

    public FallbackAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (!done) {
            done = true;
            activity.startActivity(new Intent(activity, AdResultNativeActivity.class));
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
