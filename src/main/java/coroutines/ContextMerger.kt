/*
 * Folds each element of other into ctx in turn, so an element whose key is already present
 * replaces the old one.
 */
package coroutines

import app.context.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** context + other: other's elements replace those with the same key; the interceptor stays outermost. */
internal object ContextMerger {
    @JvmStatic
    fun merge(ctx: CoroutineContext, other: CoroutineContext): CoroutineContext {
        // An empty other adds nothing, so ctx itself comes back.
        if (other === EmptyCoroutineContext) return ctx
        return other.fold(ctx) { acc, element ->
            val removed = acc.minusKey(element.key)
            // If the element's key was the only one in acc, the element alone is the result.
            if (removed === EmptyCoroutineContext) {
                element
            } else {
                // With ctx = dispatcher + Job and other = a new Job: removed is the dispatcher
                // alone, left is empty, and the result is CombinedContext(dispatcher, new Job).
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) {
                    CombinedContext(element, removed)
                } else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) CombinedContext(interceptor, element)
                    else CombinedContext(interceptor, CombinedContext(element, left))
                }
            }
        }
    }
}
