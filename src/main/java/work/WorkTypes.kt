package work

import androidx.work.ListenableWorker
import java.util.concurrent.CompletableFuture

/** A worker's result. */
typealias WorkOutcome = ListenableWorker.Result

/** The future a worker's result is completed on. */
typealias ResultFuture = CompletableFuture<ListenableWorker.Result>
