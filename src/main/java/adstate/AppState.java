package adstate;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.ATNative;

import app.settings.SettingsHolder;

/**
 * Process-wide ad state: the shared native loader, the shared interstitial and the current screen
 * of the ad and funnel screens (3 AdShowWarnActivity, 4 AdCleanAnimActivity, 5 AdShowWarpActivity,
 * 6 AdResultNativeActivity, 1 after the result screen).
 */
public final class AppState {
    public static final AppState instance = new AppState();
    public static final Object lock = new Object();
    public static int state;
    public static ATNative nativeAd;
    private static ATInterstitial interstitialAd;

    public static synchronized ATInterstitial getInterstitialAd() {
        if (interstitialAd == null) {
            interstitialAd = new ATInterstitial(SettingsHolder.appContext(), "YOUR_INTERSTITIAL_PLACEMENT_ID");
        }
        return interstitialAd;
    }

    public final void setScreen(int screen) {
        synchronized (lock) {
            state = screen;
        }
    }
}
