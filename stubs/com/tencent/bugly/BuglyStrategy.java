// Stand-in for the Bugly crash-reporting SDK (not available here): its start-up options.
package com.tencent.bugly;

public class BuglyStrategy {
}
