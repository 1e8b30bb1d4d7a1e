/*
 * A value type pairing a content Uri with a descendants flag, with equality and hashing on both
 * fields.
 */
package work

import android.net.Uri

/**
 * A content [Uri] together with a flag for its descendants.
 */
class ContentUriTrigger(
    val isTriggerForDescendants: Boolean,
    val uri: Uri
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact class, so a subclass instance never equals this one.
        if (other?.javaClass != ContentUriTrigger::class.java) {
            return false
        }
        other as ContentUriTrigger
        if (uri != other.uri) {
            return false
        }
        return isTriggerForDescendants == other.isTriggerForDescendants
    }

    override fun hashCode(): Int {
        // Equal triggers share Uri and flag, so their hashes match.
        return uri.hashCode() * 31 + isTriggerForDescendants.hashCode()
    }
}
