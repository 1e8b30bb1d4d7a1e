package work

import androidx.work.CoroutineWorker

class WorkerResultJob(
    private val future: ResultFuture,
    private val worker: CoroutineWorker,
) {
    // No result is ever produced here; this always fails.
    suspend fun run() {
        throw IllegalStateException("Not implemented")
    }
}
