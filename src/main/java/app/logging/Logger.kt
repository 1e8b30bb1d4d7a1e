package app.logging

import android.util.Log

/** Log lines of the install-referrer client. */
object Logger {
    private const val TAG = "InstallReferrerClient"

    @JvmStatic
    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun warn(msg: String) {
        Log.w(TAG, msg)
    }
}
