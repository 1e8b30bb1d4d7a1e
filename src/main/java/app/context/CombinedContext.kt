/*
 * Holds a coroutine context as a chain of nodes, newest element first, ending in a single bare
 * element. Lookups and size walk the chain iteratively, fold visits elements oldest first, and
 * equality and hashing ignore order.
 */
package app.context

import coroutines.ContextMerger
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import kotlin.coroutines.CoroutineContext.Key as ContextKey
import kotlin.coroutines.EmptyCoroutineContext as EmptyContext

internal class CombinedContext(
    val element: ContextElement,
    val left: CoroutineContext,
) : CoroutineContext, Serializable {

    /**
     * Equal sizes plus every element of this chain being found in the other mean that both hold
     * the same elements, whatever their order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CombinedContext &&
            other.size() == size() &&
            containsAll(this, other)
    }

    private fun contains(ctx: ContextElement): Boolean {
        return get(ctx.key) == ctx
    }

    /**
     * The last left is cast to an element, so the chain must end in a bare element rather than an
     * empty context.
     */
    private fun containsAll(ctx: CombinedContext, final: CombinedContext): Boolean {
        var cur = ctx
        while (true) {
            if (!final.contains(cur.element)) return false
            val nx = cur.left
            if (nx is CombinedContext) {
                cur = nx
            } else {
                return final.contains(nx as ContextElement)
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R {
        return operation(left.fold(initial, operation), element)
    }

    /**
     * The first element whose key matches wins, searching from newest to oldest.
     */
    override fun <E : ContextElement> get(key: ContextKey<E>): E? {
        var cur = this
        while (true) {
            val element = cur.element.get(key)
            if (element != null) return element
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
                continue
            }
            return next.get(key)
        }
    }

    /**
     * This is a sum of element hashes, so chains that are equal but ordered differently hash
     * alike.
     */
    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    fun size(): Int {
        var cur = this
        // The count starts at 2, one for this node's element and one for the final bare element.
        // For (a, (b, c)) it is 2, then 3 on stepping to the inner node, and it returns 3 at c.
        var size = 2
        while (true) {
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
                size++
            } else {
                return size
            }
        }
    }

    override fun minusKey(key: ContextKey<*>): CoroutineContext {
        element.get(key)?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // If nothing was removed further down, this node is reused instead of copied. If the
            // left side emptied, the lone element replaces the node.
            newLeft === this.left -> this
            newLeft === EmptyContext -> this.element
            else -> CombinedContext(this.element, newLeft)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        ContextMerger.merge(this, context)

    override fun toString(): String {
        return "[" + fold("") { acc, item -> if (acc.isEmpty()) item.toString() else "$acc, $item" } + "]"
    }
}
