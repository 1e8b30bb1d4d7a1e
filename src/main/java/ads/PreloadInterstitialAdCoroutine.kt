package ads

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import adstate.AppState
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/** The request whose listener is set and still waits for the ad to load. */
private var waitingRequest: CancellableContinuation<Boolean>? = null

/**
 * Returns true at once if an ad is ready. Otherwise the coroutine stays suspended until the
 * listener that holds the continuation resumes it, or a later request takes the listener over and
 * answers it false.
 */
suspend fun preloadInterstitialAdCoroutine(from: String): Boolean {
    "preloadInterstitialAd thread:" + Thread.currentThread().getName() + " from:" + from
    return suspendCancellableCoroutine { continuation ->
        try {
            val interstitialAd = AppState.getInterstitialAd()
            "preloadInterstitialAd checkReady:" + interstitialAd.isAdReady() + " from:" + from
            if (interstitialAd.isAdReady()) {
                // Once the coroutine is cancelled or already resumed, isActive is false and no
                // second resume is attempted.
                if (continuation.isActive) {
                    continuation.resume(true)
                }
            } else {
                // The old listener is cleared so that only the listener for this request holds the
                // continuation. A request that still waited on the old one is answered false.
                interstitialAd.setAdListener(null)
                interstitialAd.setAdListener(InterstitialAdListener(from, 1, continuation))
                val earlier = waitingRequest
                waitingRequest = continuation
                interstitialAd.load()
                Firebase.analytics.logEvent("inter_request", null)
                if (earlier != null && earlier.isActive) {
                    earlier.resume(false)
                }
            }
        } catch (throwable: Throwable) {
            val name = Thread.currentThread().getName()
            "preloadInterstitialAd --> onInterstitialAdLoadFail onFailure:" + throwable + ", thread:" + name + " from:" + from
            if (continuation.isActive) {
                continuation.resume(false)
            }
            throwable.printStackTrace()
        }
    }
}
