// Stand-in for the AppLovin SDK's bundled ExoPlayer (not served): a value read back from a Bundle.
package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class b_2 implements g_2 {
    private final Bundle values;

    private b_2(Bundle values) {
        this.values = values;
    }

    public static b_2 b(Bundle bundle) {
        return new b_2(new Bundle(bundle));
    }

    @Override
    public Bundle toBundle() {
        return new Bundle(values);
    }
}
