package scopes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** A process-wide scope on the main thread. */
val mainScope: CoroutineScope = MainScope()
