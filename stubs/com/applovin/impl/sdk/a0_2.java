// Stand-in for an internal task of the AppLovin SDK that SelfStartReporter posts 3 s after a self start
// (kind 2). The SDK is not here and the code shows nothing of what the task does, so it does nothing.
package com.applovin.impl.sdk;

public final class a0_2 implements Runnable {
    public final int kind;

    public a0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
