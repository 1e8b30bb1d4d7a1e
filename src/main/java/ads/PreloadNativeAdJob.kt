package ads

import kotlinx.coroutines.withContext
import y9.e0_2

/**
 * Runs the native preload on e0_2.b and discards its ready result.
 */
suspend fun preloadNativeAdJob(from: String) {
    withContext(e0_2.b) {
        preloadNativeAdCoroutine(from)
    }
}
