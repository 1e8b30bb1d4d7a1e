// Stand-in for the AppLovin SDK's bundled ExoPlayer (not served): a value kept in a Bundle, and its
// reader.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    Bundle toBundle();

    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
