package com.applovin.impl.sdk;

import android.content.Context;
import android.content.Intent;

import app.settings.SettingsHolder;

/**
 * The action SelfStartReporter posts 3 s after a self start (kind 2): brings up the app's launch screen.
 */
public final class a0_2 implements Runnable {
    public final int kind;

    public a0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            Context context = SettingsHolder.appContext();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
