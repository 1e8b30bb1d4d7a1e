// Stand-in for the Bugly crash-reporting SDK (not available here): its logger, writing to the Android log.
package com.tencent.bugly.proguard;

import android.util.Log;

public final class al {
    private al() {
    }

    public static boolean a(Class cls, String message) {
        Log.i("CrashReport", cls.getSimpleName() + ": " + message);
        return true;
    }

    public static boolean a(Throwable throwable) {
        Log.w("CrashReport", throwable);
        return true;
    }

    public static boolean c(String message) {
        Log.i("CrashReport", message);
        return true;
    }

    public static boolean d(String message) {
        Log.w("CrashReport", message);
        return true;
    }

    public static boolean e(String format, Object... args) {
        Log.e("CrashReport", String.format(format, args));
        return true;
    }
}
