/*
 * Removes all children of the native ad view and sets it to GONE when the ad's close button is
 * tapped, so it takes no layout space.
 */
package app.nativead

import android.view.View
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeView

/** The ad's close button hides the ad. */
class DislikeCallbackListener : ATNativeDislikeListener() {
    override fun onAdCloseButtonClick(view: ATNativeView, atAdInfo: ATAdInfo) {
        view.removeAllViews()
        view.visibility = View.GONE
    }
}
