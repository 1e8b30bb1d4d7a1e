// Stand-in for the Bugly crash-reporting SDK (not available here): its broadcast receiver with the context and filter it registers with.
package com.tencent.bugly.proguard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class aq extends BroadcastReceiver {
    private static final aq instance = new aq();
    private Context context;
    private final IntentFilter filter = new IntentFilter();

    public static aq b() {
        return instance;
    }

    public static Context b(aq receiver) {
        return receiver.context;
    }

    public static IntentFilter a(aq receiver) {
        return receiver.filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        al.c("received " + intent.getAction());
    }
}
