/*
 * Writes a debug line tagged NativeAd, with the ad info, each time a shown native ad records an
 * impression or a click. It changes no state.
 */
package app.nativead

import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeView

/** Logs the shown native ad's impression and clicks. */
class NativeEventListener : ATNativeEventListener {
    override fun onAdImpressed(view: ATNativeView, atAdInfo: ATAdInfo) {
        Log.d("NativeAd", "onAdImpressed: $atAdInfo")
    }

    override fun onAdClicked(view: ATNativeView, atAdInfo: ATAdInfo) {
        Log.d("NativeAd", "onAdClicked: $atAdInfo")
    }
}
