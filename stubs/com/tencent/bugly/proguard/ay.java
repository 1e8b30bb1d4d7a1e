// Stand-in for the Bugly crash-reporting SDK (not available here): its ANR detector, remembering the dump times it handled.
package com.tencent.bugly.proguard;

import java.util.HashSet;
import java.util.Set;

public final class ay {
    private final Set<Long> handled = new HashSet<>();
    private boolean enabled;

    public boolean a(boolean check) {
        return enabled == check;
    }

    public boolean a(long dumpTime) {
        return handled.contains(dumpTime);
    }

    public void a(long dumpTime, String tracePath) {
        handled.add(dumpTime);
        al.c("anr trace " + tracePath + " at " + dumpTime);
    }
}
