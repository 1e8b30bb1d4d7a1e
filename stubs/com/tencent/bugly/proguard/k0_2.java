// Stand-in for the Bugly crash-reporting SDK (not available here): the ANR monitor holding its detector.
package com.tencent.bugly.proguard;

public final class k0_2 {
    public final ay b = new ay();
}
