package ads

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Runs the interstitial preload on Dispatchers.IO and discards its ready result.
 */
suspend fun preloadInterstitialAdJob(from: String) {
    withContext(Dispatchers.IO) {
        preloadInterstitialAdCoroutine(from)
    }
}
