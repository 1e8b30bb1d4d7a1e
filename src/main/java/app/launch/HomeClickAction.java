package app.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import app.functions.Callback;
import kotlin.jvm.internal.Lambda;
import app.settings.SettingsHolder;
import app.state.AppState;
import helpers.KotlinIntrinsics;
import app.support.StepNames;
import app.worker.DispatchTask;

import com.belnofen.antivirus.secure.OAApplication;
import com.belnofen.antivirus.secure.ui.ad.AdShowWarnActivity;
import com.belnofen.antivirus.secure.ui.sub.SubWarnActivity;

public final class HomeClickAction extends Lambda implements Callback {
    public final OAApplication application;
    public final int kind;

    public HomeClickAction(OAApplication application, int i) {
        super(0);
        this.kind = i;
        this.application = application;
    }

    public final void handleClick() {
        switch (this.kind) {
            case 0: {
                this.application.getClass();
                OAApplication.checkAdAfterEnterBackground("click_recently");
                break;
            }
            default: {
                this.application.getClass();
                int step;
                synchronized (adstate.AppState.lock) {
                    step = adstate.AppState.state;
                }
                Activity topActivity = AppState.currentActivity;
                KotlinIntrinsics.checkParameterNotNull("home click,current step" + StepNames.describe(step) + "  topForegroundActivity:" + topActivity, "msg");
                Activity activity = AppState.currentActivity;
                if (activity != null) {
                    String name = activity.getClass().getName();
                    if (KotlinIntrinsics.areEqual(name, AdShowWarnActivity.class.getName())) {
                        Context context = SettingsHolder.appContext();
                        Intent intent = new Intent(SettingsHolder.appContext(), AdShowWarnActivity.class);
                        new Handler(Looper.getMainLooper()).post(new DispatchTask(intent, 11, context));
                    } else if (KotlinIntrinsics.areEqual(name, SubWarnActivity.class.getName())) {
                        Context context = SettingsHolder.appContext();
                        Intent intent = new Intent(SettingsHolder.appContext(), SubWarnActivity.class);
                        new Handler(Looper.getMainLooper()).post(new DispatchTask(intent, 11, context));
                    }
                    OAApplication.checkAdAfterEnterBackground("click_home");
                    break;
                }
                break;
            }
        }
    }

    @Override // app.functions.Callback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                handleClick();
                return Unit.INSTANCE;
            default:
                handleClick();
                return Unit.INSTANCE;
        }
    }
}
