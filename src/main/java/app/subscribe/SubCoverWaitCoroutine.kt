/*
 * Polls the active subscriptions every 2 seconds while the scope is active and the activity is
 * neither finishing nor destroyed.
 */
package app.subscribe

import com.belnofen.antivirus.secure.sub.SubscribeManager
import com.belnofen.antivirus.secure.ui.sub.SubCoverActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class SubCoverWaitCoroutine(  private val scope: CoroutineScope,
                            private val activity: SubCoverActivity) {
    suspend fun run() {
        while (scope.isActive && !activity.isFinishing && !activity.isDestroyed) {
            // The wait comes first, so the first query runs 2 seconds after start.
            delay(2000)
            SubscribeManager.queryActiveSubs()
        }
    }
}
