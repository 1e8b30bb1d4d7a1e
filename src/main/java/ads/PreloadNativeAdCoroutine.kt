/*
 * Preloads a native ad and suspends the caller until a result is known. Each call builds a fresh
 * ATNative for one of two placements and hands the continuation to a NativeAdLoadListener. If the
 * ad already reports ready, the coroutine resumes true at once. Otherwise it sets the ad's pixel
 * size, starts a request and logs an analytics event, and the listener holds the continuation from
 * then on. Any throwable resumes false.
 */
package ads

import app.common.AppUtils
import app.common.KeyValueStore
import com.anythink.nativead.api.ATNative
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import adstate.AppState
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.settings.SettingsHolder

suspend fun preloadNativeAdCoroutine(from: String): Boolean {
    // The placement depends on install age: a day is 86,400,000 ms, and a missing install time
    // reads as -1, so the difference exceeds a day and the regular placement is used.
    return suspendCancellableCoroutine { continuation ->
        try {
            // Users within a day of installing get a separate placement
            val atNative = ATNative(
                SettingsHolder.appContext(),
                if (System.currentTimeMillis() - KeyValueStore.getMmkv().getLong("app_install_time", -1L) < 24 * 60 * 60 * 1000L) "YOUR_NATIVE_PLACEMENT_ID_NEW_USER" else "YOUR_NATIVE_PLACEMENT_ID",
                NativeAdLoadListener(
                    from,
                    continuation
                )
            )
            // The new ATNative replaces any earlier one in AppState.nativeAd.
            AppState.nativeAd = atNative
            AppState.nativeAd?.setAdSourceStatusListener(AdSourceStatusStub())

            "preloadNativeAd checkReady:${atNative.checkAdStatus().isReady} from:$from"
            // The == true comparison treats a null ad or status as not ready.
            val hasReady = AppState.nativeAd?.checkAdStatus()?.isReady == true
            if (hasReady) {
                if (continuation.isActive) {
                    continuation.resume(true)
                }
            } else {
                val requestHashMap = HashMap<String, Any>()
                //Width of the ad in pixels.
                val width = AppUtils.dpToPx(SettingsHolder.appContext(), 283)
                requestHashMap["key_width"] = width
                //Height of the ad in pixels.
                val height = AppUtils.dpToPx(SettingsHolder.appContext(), 212)
                requestHashMap["key_height"] = height
                AppState.nativeAd?.setLocalExtra(requestHashMap)
                AppState.nativeAd?.makeAdRequest()
                Firebase.analytics.logEvent("native_request", null)
            }
        } catch (throwable: Throwable) {
            // The isActive check prevents a second resume after the continuation has already been
            // resumed or cancelled.
            if (continuation.isActive) {
                continuation.resume(false)
            }
            throwable.printStackTrace()
        }
    }
}
