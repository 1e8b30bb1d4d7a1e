package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Logs an event under key, with its optional parameters.
 */
object Analytics {
    fun log(bundle: Bundle? = null, key: String) {
        Firebase.analytics.logEvent(key, bundle)
    }
}
