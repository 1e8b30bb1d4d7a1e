package ads

import kotlinx.coroutines.withContext
import y9.e0_2

/**
 * Runs the interstitial preload on e0_2.b and discards its ready result.
 */
suspend fun preloadInterstitialAdJob(from: String) {
    withContext(e0_2.b) {
        preloadInterstitialAdCoroutine(from)
    }
}
