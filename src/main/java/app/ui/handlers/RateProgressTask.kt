/*
 * Runs on a timer thread, moves a wrap-around counter on the hosting activity, then posts one
 * ProgressStepTask per child of that activity's progress layout to the UI thread. The type given
 * at construction picks the activity class to cast to, the counter to move, and the last argument
 * each step task gets.
 */
package app.ui.handlers

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children

import com.belnofen.antivirus.secure.ui.InitRateActivity
import com.belnofen.antivirus.secure.ui.OABaseActivity
import com.belnofen.antivirus.secure.ui.OARateActivity

import tasks.ProgressStepTask

import java.util.TimerTask

class RateProgressTask(
    private val activity: OABaseActivity,
    private val type: Int
) : TimerTask() {

    companion object {
        const val INIT_TYPE = 0
    }

    override fun run() {
        if (type == INIT_TYPE) {
            // Throws ClassCastException unless the activity is an InitRateActivity; any type other
            // than INIT_TYPE takes the OARateActivity branch.
            val initActivity = activity as InitRateActivity

            // The counter cycles 0 to 5: at 5 the check is 6 > 5, so it resets to 0, while at 4 it
            // becomes 5.
            if (initActivity.clickCount + 1 > 5) {
                initActivity.clickCount = 0
            } else {
                initActivity.clickCount++;
            }

            val progress = initActivity.binding.progressLayout as LinearLayout
            // Every child must be an ImageView, or the cast throws.
            progress.children.forEachIndexed { index, view ->
                initActivity.runOnUiThread(ProgressStepTask(index, initActivity, view as ImageView, 4))
            }
        } else {
            val rateActivity = activity as OARateActivity

            if (rateActivity.issueCount + 1 > 5) {
                rateActivity.issueCount = 0
            } else {
                rateActivity.issueCount++;
            }

            val progress = rateActivity.binding.progressLayout as LinearLayout
            progress.children.forEachIndexed { index, view ->
                rateActivity.runOnUiThread(ProgressStepTask(index, rateActivity, view as ImageView, 5))
            }
        }
    }
}
