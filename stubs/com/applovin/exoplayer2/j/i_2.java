// Stand-in for the AppLovin SDK's bundled ExoPlayer (not served): a value read back from a Bundle.
package com.applovin.exoplayer2.j;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class i_2 implements g_2 {
    private final Bundle values;

    private i_2(Bundle values) {
        this.values = values;
    }

    public static i_2 b(Bundle bundle) {
        return new i_2(new Bundle(bundle));
    }

    @Override
    public Bundle toBundle() {
        return new Bundle(values);
    }
}
