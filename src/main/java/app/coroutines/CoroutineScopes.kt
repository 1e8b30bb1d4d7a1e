package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The process-wide scope: lives as long as the app, on the main thread; a failing child does not cancel the others. */
object CoroutineScopes {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    fun appScope(): CoroutineScope = scope
}
