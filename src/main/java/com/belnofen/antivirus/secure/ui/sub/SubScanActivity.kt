/*
 * Builds the quick-scan screen and looks up its views once. onCreate then starts two things that
 * run side by side. ScanProgressCoroutine runs on the lifecycle scope with a copy of SCAN_ITEMS,
 * the scan list's adapter and its layout manager. A five-second animator from 0 to 100 sends each
 * frame to ScreenAnimListener kind 7. onScanFinished swaps the scanning list for the result list
 * and shows the done button, and statusText maps status codes to strings while the screen is
 * active.
 */
package com.belnofen.antivirus.secure.ui.sub

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.subscribe.ScanProgressCoroutine
import app.ui.anim.ScreenAnimListener
import com.belnofen.antivirus.secure.R
import com.belnofen.antivirus.secure.ui.OABaseActivity
import kotlinx.coroutines.launch
import scan.ResultAdapter

/** The funnel's quick scan: items appear one by one while the progress runs to 100, then the results. */
class SubScanActivity : OABaseActivity() {
    /**
     * Holds the six views found in onCreate, so later code reads fields instead of searching the
     * layout again.
     */
    class Binding(
        val root: View, val scanProgress: ProgressBar, val statusView: TextView, val scanList: RecyclerView,
        val resultList: RecyclerView, val doneButton: View
    )

    /**
     * Set in onCreate right after setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding
    /**
     * Handed to the scan list's ResultAdapter in onCreate; it starts empty.
     */
    val items = ArrayList<Int>()
    /**
     * Filled only by onScanFinished, with every entry of SCAN_ITEMS.
     */
    val resultItems = ArrayList<Int>()
    /**
     * Status code for the status line: "1" and "2" each pick their own string, and any other value
     * picks the third.
     */
    val statusText = MutableLiveData<String>()
    val scanningState = MutableLiveData(true)
    /**
     * Cancelled in onDestroy when set; null means there is nothing to cancel.
     */
    var doneButtonAnimator: AnimatorSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_scan)
        binding = Binding(
            requireViewById<View>(R.id.sub_scan_root), requireViewById<ProgressBar>(R.id.sub_scan_progress),
            requireViewById<TextView>(R.id.sub_scan_status), requireViewById<RecyclerView>(R.id.sub_scan_list),
            requireViewById<RecyclerView>(R.id.sub_scan_result_list), requireViewById<View>(R.id.sub_scan_done)
        )
        // Observing with the activity as owner means updates reach the TextView only while the
        // screen is active, and the observer is dropped on destroy.
        statusText.observe(this) {
            binding.statusView.setText(
                when (it) {
                    "1" -> R.string.sub_scan_status_1
                    "2" -> R.string.sub_scan_status_2
                    else -> R.string.sub_scan_status_3
                }
            )
        }
        val adapter = ResultAdapter(items)
        val manager = LinearLayoutManager(this)
        binding.scanList.adapter = adapter
        binding.scanList.layoutManager = manager
        // The coroutine gets its own ArrayList copy, so whatever it does to that list leaves the
        // read-only SCAN_ITEMS unchanged.
        lifecycleScope.launch { ScanProgressCoroutine(ArrayList(SCAN_ITEMS), this@SubScanActivity, adapter, manager).run() }
        // Going from 0 to 100 in 5000 ms makes each step of progress take about 50 ms.
        val animator = ValueAnimator.ofInt(0, 100)
        animator.duration = 5000L
        animator.addUpdateListener(ScreenAnimListener(this, 7))
        animator.start()
    }

    /** Swaps the scanning list for the result list of every checked item and shows the done button. */
    fun onScanFinished() {
        // Clearing first means a second call still leaves six entries, not twelve.
        resultItems.clear()
        resultItems.addAll(SCAN_ITEMS)
        binding.statusView.setText(R.string.sub_scan_finished)
        // GONE frees the scan list's space as well as hiding it.
        binding.scanList.visibility = View.GONE
        binding.resultList.visibility = View.VISIBLE
        binding.doneButton.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // Stops the done-button animation, if one was set, before the activity goes away.
        doneButtonAnimator?.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Six string resources in display order; the scan coroutine's copy and the results both
         * come from this one list.
         */
        val SCAN_ITEMS = listOf(
            R.string.sub_scan_item_apps, R.string.sub_scan_item_downloads, R.string.sub_scan_item_media,
            R.string.sub_scan_item_privacy, R.string.sub_scan_item_network, R.string.sub_scan_item_system
        )
    }
}
