// Stand-in for the Bugly crash-reporting SDK (not available here): its start-up entry (logged here).
package com.tencent.bugly.proguard;

import android.content.Context;

import com.tencent.bugly.BuglyStrategy;

public final class s_2 {
    private s_2() {
    }

    public static void b(Context context, BuglyStrategy strategy) {
        al.c("init for " + context.getPackageName());
    }
}
