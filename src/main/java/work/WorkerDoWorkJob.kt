package work

import androidx.work.CoroutineWorker

class WorkerDoWorkJob(private val worker: CoroutineWorker) {

    suspend fun run() {
        // Any Throwable, including a failed cast or cancellation, goes to j instead of escaping.
        try {
            val result = worker.g() as WorkOutcome
            worker.x.i(result)
        } catch (t: Throwable) {
            worker.x.j(t)
        }
    }
}
