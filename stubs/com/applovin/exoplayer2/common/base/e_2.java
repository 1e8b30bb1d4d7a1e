// Stand-in for the AppLovin SDK's bundled ExoPlayer helpers (not served): linear interpolation.
package com.applovin.exoplayer2.common.base;

public final class e_2 {
    /** (end - start) * fraction + base; callers pass base == start, i.e. lerp(start, end, fraction). */
    public static float b(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
