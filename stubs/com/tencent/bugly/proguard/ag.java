// Stand-in for the Bugly crash-reporting SDK (not available here): uploads a batch of records (logged here).
package com.tencent.bugly.proguard;

import java.util.List;

public final class ag {
    private ag() {
    }

    public static void c(List records) {
        al.c("upload " + (records == null ? 0 : records.size()) + " records");
    }
}
