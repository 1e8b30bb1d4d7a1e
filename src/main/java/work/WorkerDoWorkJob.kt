package work

import androidx.work.CoroutineWorker

class WorkerDoWorkJob(private val worker: CoroutineWorker, private val future: ResultFuture) {

    suspend fun run() {
        // Any Throwable, including a failed cast or cancellation, goes to the future instead of escaping.
        try {
            val result = worker.doWork() as WorkOutcome
            future.complete(result)
        } catch (t: Throwable) {
            future.completeExceptionally(t)
        }
    }
}
