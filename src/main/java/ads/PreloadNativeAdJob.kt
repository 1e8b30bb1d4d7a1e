package ads

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Runs the native preload on Dispatchers.IO and discards its ready result.
 */
suspend fun preloadNativeAdJob(from: String) {
    withContext(Dispatchers.IO) {
        preloadNativeAdCoroutine(from)
    }
}
