/*
 * Drives several unrelated animations through one update listener, where kind selects how target
 * is cast and what each frame changes. Most kinds copy the animator's value or fraction into a
 * drawable or view. Kinds 6 and above also act once the integer progress reaches exactly 100,
 * either leaving the screen or setting up the scan results. A target of the wrong type for its
 * kind throws ClassCastException.
 */
package app.ui.anim

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import app.worker.DispatchTask
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.belnofen.antivirus.secure.R
import com.belnofen.antivirus.secure.sub.SubscribeManager
import com.belnofen.antivirus.secure.ui.ad.AdCleanAnimActivity
import com.belnofen.antivirus.secure.ui.ad.AdShowWarpActivity
import com.belnofen.antivirus.secure.ui.sub.SubScanActivity
import fraction.FractionListener
import graphics.FractionDrawable
import listeners.AdClickListener
import views.FadeHolder
import overlay.AlphaHolder
import scan.ResultAdapter

/** Shared animator update listener; [kind] selects which target is driven. */
class ScreenAnimListener(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val drawable = target as StatefulDrawable
                // In enabled mode the frame is only invalidated. Otherwise the current progress
                // value is pushed straight into the root layer, which is skipped when the layer is
                // null.
                if (drawable.updateMode == UpdateMode.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    drawable.rootLayer?.setProgress(drawable.progressAnimator.currentValue())
                }
            }
            1 -> com.applovin.exoplayer2.ui.d_2.b(target as com.applovin.exoplayer2.ui.d_2, animation)
            2 -> {
                val holder = target as AlphaHolder
                val value = animation.animatedValue as Float
                // Maps a 0–1 float onto 0–255 alpha with truncation, so 0.5 gives 127.
                holder.background.setAlpha((255.0f * value).toInt())
                holder.fadeProgress = value
            }
            // Passes the interpolated fraction, not the animated value.
            3 -> (target as FractionListener).update(animation.animatedFraction)
            4 -> {
                val drawable = target as FractionDrawable
                val fraction = animation.animatedFraction
                // Skips the redraw when the fraction has not changed since the last frame.
                if (drawable.fraction != fraction) {
                    drawable.fraction = fraction
                    drawable.invalidateSelf()
                }
            }
            5 -> {
                val holder = target as FadeHolder
                holder.fadeView.setAlpha(animation.animatedValue as Float)
            }
            6 -> {
                val activity = target as AdCleanAnimActivity
                val value = animation.animatedValue as Int
                (activity.binding.progressView as ProgressBar).progress = value
                // Fires only when the integer animator reports exactly 100.
                if (value == 100) {
                    val intent = Intent(activity, AdShowWarpActivity::class.java)
                    // The next screen is started from a task posted to the main looper, so it runs
                    // after this callback returns, while this activity finishes right away.
                    Handler(Looper.getMainLooper()).post(DispatchTask(intent, 11, activity))
                    activity.finish()
                }
            }
            else -> {
                // Any kind other than 0 through 6 lands here.
                val activity = target as SubScanActivity
                val value = animation.animatedValue as Int
                activity.binding.scanProgress.setProgress(value)
                if (value == 100) {
                    // Pulse both "done" button backgrounds endlessly
                    val doneBg = activity.findViewById<ImageView>(R.id.button_bg_done)
                    val doneBg2 = activity.findViewById<ImageView>(R.id.button_bg_done2)
                    val scaleX = ObjectAnimator.ofFloat(doneBg, "scaleX", 1.0f, 0.9f, 1.0f)
                    scaleX.repeatCount = ValueAnimator.INFINITE
                    val scaleY = ObjectAnimator.ofFloat(doneBg, "scaleY", 1.0f, 0.9f, 1.0f)
                    scaleY.repeatCount = ValueAnimator.INFINITE
                    val scaleX2 = ObjectAnimator.ofFloat(doneBg2, "scaleX", 1.0f, 0.9f, 1.0f)
                    scaleX2.repeatCount = ValueAnimator.INFINITE
                    val scaleY2 = ObjectAnimator.ofFloat(doneBg2, "scaleY", 1.0f, 0.9f, 1.0f)
                    scaleY2.repeatCount = ValueAnimator.INFINITE
                    val set = AnimatorSet()
                    // The set's duration is applied to every child, so one shrink-and-restore
                    // pulse lasts 1000 ms.
                    set.setDuration(1000L)
                    set.play(scaleX).with(scaleY).with(scaleX2).with(scaleY2)
                    set.start()
                    // The set is stored on the activity; without a kept reference, the infinite
                    // set could not be stopped from elsewhere.
                    activity.doneButtonAnimator = set
                    activity.onScanFinished()
                    Firebase.analytics.logEvent("enter_scan_result", null)
                    val adapter = ResultAdapter(activity.resultItems)
                    val manager = LinearLayoutManager(activity)
                    activity.binding.resultList.adapter = adapter
                    activity.binding.resultList.layoutManager = manager
                    // With n results this scrolls to position n − 1, the last row.
                    manager.scrollToPosition(adapter.itemCount - 1)
                    activity.binding.doneButton.setOnClickListener(AdClickListener(activity, 6))
                    // Marks scanning as finished only after the result list and the done button
                    // are wired.
                    activity.scanningState.value = false
                    activity.lifecycle.addObserver(SubscribeManager.lifecycleObserver)
                }
            }
        }
    }
}
