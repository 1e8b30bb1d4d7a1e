package app.referrer

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Ends the setup with a response code; only the first code counts. */
class ReferrerCallback(private val continuation: CancellableContinuation<Int>) {
    private val finished = AtomicBoolean(false)

    fun finish(code: Int) {
        if (finished.compareAndSet(false, true) && continuation.isActive) {
            continuation.resume(code)
        }
    }
}
