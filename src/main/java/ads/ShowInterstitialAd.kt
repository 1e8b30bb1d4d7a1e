package ads

import androidx.appcompat.app.AppCompatActivity
import core.AppState
import kotlinx.coroutines.withContext
import y9.e0_2

suspend fun showInterstitialAd(postGuiAction: () -> Unit, currentActivity: AppCompatActivity) {
    // The preload runs on e0_2.b, and its result decides whether an ad is shown.
    val preload = withContext(e0_2.b) {
        preloadInterstitialAdCoroutine("show")
    }
    if (preload) {
        val interstitialAd = AppState.getInterstitialAd()
        // Any listener left from preloading is replaced by one that receives postGuiAction.
        interstitialAd.setAdListener(null)
        interstitialAd.setAdListener(InterstitialAdListener(currentActivity, 0, postGuiAction))
        interstitialAd.show(currentActivity)
    } else {
        // Without a ready ad, the caller's action still runs at once.
        postGuiAction.invoke()
    }
}
