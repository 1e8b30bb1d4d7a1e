/*
 * Adds scan items to the activity's list one by one. After each item it refreshes the adapter,
 * scrolls to the last row and waits a random delay. It posts status codes "1", "2" and "3" at the
 * start, middle and end.
 */
package app.subscribe

import com.belnofen.antivirus.secure.ui.sub.SubScanActivity
import kotlin.random.Random
import kotlinx.coroutines.delay

class ScanProgressCoroutine(
    private val items: ArrayList<Int>,
    private val activity: SubScanActivity,
    private val sourceAdapter: scan.ResultAdapter,
    private val sourceLayoutManager: androidx.recyclerview.widget.LinearLayoutManager

) {
    suspend fun run() {
        items.forEachIndexed { index, it ->
            if (index == 1) {
                activity.statusText.postValue("1")
            } else if (index == items.size / 2) {
                activity.statusText.postValue("2")
            } else if (index == items.size - 2) {
                activity.statusText.postValue("3")
            }
            activity.items.add(it)
            sourceAdapter.notifyDataSetChanged()
            sourceLayoutManager.scrollToPosition(sourceAdapter.getItemCount() - 1)
            // 1. 生成随机延迟时间
            var r = 5000 / items.size
            val randomizationFactor: MutableList<Double> =
                MutableList(items.size) {
                    Random.nextDouble()
                }
            val scaledDelays = randomizationFactor
                .map { (r * it).toInt() }
            val totalDelay = scaledDelays.sum()
            val randomDelaysMs = scaledDelays
                .map { (it * 5000 / totalDelay) }
            // 执行延迟
            delay(
                randomDelaysMs[index]
                    .toLong()
            )
        }
    }
}
