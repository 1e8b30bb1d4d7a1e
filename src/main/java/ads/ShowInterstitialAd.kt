package ads

import androidx.appcompat.app.AppCompatActivity
import adstate.AppState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showInterstitialAd(postGuiAction: () -> Unit, currentActivity: AppCompatActivity) {
    // The preload runs on Dispatchers.IO, and its result decides whether an ad is shown.
    val preload = withContext(Dispatchers.IO) {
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

/** The coroutine block a screen launches: [showInterstitialAd] with its action and activity. */
class ShowInterstitialAd(
    private val postGuiAction: () -> Unit,
    private val currentActivity: AppCompatActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showInterstitialAd(postGuiAction, currentActivity)
}
