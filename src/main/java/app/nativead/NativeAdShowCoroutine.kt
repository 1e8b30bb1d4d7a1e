/*
 * Shows a native ad inside AdResultNativeActivity. Control first loads an ad on the IO dispatcher
 * through preloadNativeAdCoroutine. If that reports success, the ad held in AppState is copied
 * onto the activity and rendered into atNativeView. An express ad renders on its own; otherwise
 * the self-render view is bound to the ad material first and then placed in the container. If the
 * preload reports failure, the activity is closed.
 */
package app.nativead

import android.view.View
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.belnofen.antivirus.secure.ui.ad.AdResultNativeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ads.preloadNativeAdCoroutine
import adstate.AppState

class NativeAdShowCoroutine(private val activity: AdResultNativeActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets an instance be used wherever a suspend (CoroutineScope) -> Unit block is expected; the
     * scope argument is ignored and the work is handed to run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        if (
        withContext(Dispatchers.IO) {
            preloadNativeAdCoroutine("show")
        }
        ) {
            // nativeLoader is replaced even when AppState holds no ad. In that case nativeAd is
            // null, nothing is rendered and the activity stays open.
            activity.nativeLoader = AppState.nativeAd
            val nativeAd = activity.nativeLoader?.nativeAd
            if (nativeAd != null) {
                // Release the previously shown ad before replacing it
                activity.nativeAd?.destory()
                activity.nativeAd = nativeAd
                nativeAd.let {
                    it.setNativeEventListener(NativeEventListener())
                    it.setDislikeCallbackListener(DislikeCallbackListener())
                    // Clears any earlier rendering so the container holds only the ad being shown
                    // now.
                    activity.binding.atNativeView.removeAllViews()
                    val material = it.adMaterial
                    if (material != null) {
                        """
             show native material:
             getTitle:${material.title}
             getDescriptionText:${material.descriptionText}
             getNativeType:${material.nativeType}
             getAdMediaView:${material.adMediaView}
             getAdIconView:${material.adIconView}
             getIconImageUrl:${material.iconImageUrl}
             getMainImageUrl:${material.mainImageUrl}
             getMainImageWidth:${material.mainImageWidth}
             getMainImageHeight:${material.mainImageHeight}
             getVideoWidth:${material.videoWidth}
             getVideoHeight:${material.videoHeight}
             getAppPrice:${material.appPrice}
             getAppCommentNum:${material.appCommentNum}
             getCallToActionText:${material.callToActionText}
             getStarRating:${material.starRating}
             getVideoUrl:${material.videoUrl}
             getAdChoiceIconUrl:${material.adChoiceIconUrl}
             getAdFrom:${material.adFrom}
             getImageUrlList:${material.imageUrlList}
             getNetworkInfoMap:${material.networkInfoMap}
             getAdAppInfo:${material.adAppInfo}
             getNativeAdInteractionType:${
                        material.nativeAdInteractionType
                    }
             getVideoDuration:${material.videoDuration}
             getAdvertiserName:${material.advertiserName}
             getNativeType:${material.nativeType}
             getAdType:${material.adType}
             getNativeCustomVideo:${material.getNativeCustomVideo()}
             getAdLogo:${material.adLogo}
             getNativeExpressWidth:${material.nativeExpressWidth}
             getNativeExpressHeight${material.nativeExpressHeight}
             
             """.trimIndent()
                    }
                    // Declared outside the try so that prepare below still runs, with whatever
                    // value was reached, if construction, binding or rendering throws.
                    var prepareInfo: ATNativePrepareExInfo? = null
                    try {
                        prepareInfo = ATNativePrepareExInfo()
                        // The isNativeExpress flag chooses between rendering the ad directly and
                        // binding the activity's own self-render layout.
                        val adLayout = it.isNativeExpress
                        if (adLayout) {
                            it.renderAdContainer(activity.binding.atNativeView, null)
                        } else {
                            SelfRenderBinder.bindSelfRenderView(
                                activity,
                                it.adMaterial,
                                activity.selfRenderView,
                                prepareInfo
                            )
                            it.renderAdContainer(activity.binding.atNativeView, activity.selfRenderView)
                        }
                    } catch (e: Exception) {
                        // Failures are only logged; prepare and the visibility change below still
                        // run.
                        e.printStackTrace()
                    }
                    it.prepare(activity.binding.atNativeView, prepareInfo)
                    activity.binding.atNativeView.visibility = View.VISIBLE
                }
            }
        } else {
            // Reached when preloadNativeAdCoroutine reports no ad to show.
            activity.finish()
        }

    }

}
