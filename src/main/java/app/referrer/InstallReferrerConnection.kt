/*
 * Copies the binding callbacks into the client's service and state fields, then reports a code
 * through ReferrerCallback: 0 on connect, -1 on disconnect. ReferrerCallback resumes only once, so
 * a disconnect after a connect resets the client's state but not the code already delivered.
 */
package app.referrer

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.logging.Logger

/** The binding to the Play Store's install-referrer service; reports the outcome through the callback. */
class InstallReferrerConnection(
    private val client: InstallReferrerClient,
    private val callback: ReferrerCallback,
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        Logger.info("Install Referrer service connected.")
        client.service = binder
        // state is set to 2 after the binder is stored, so a caller that sees state 2 also finds a
        // binder.
        client.state = 2
        callback.finish(0)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Logger.warn("Install Referrer service disconnected.")
        client.service = null
        client.state = 0
        // SERVICE_DISCONNECTED
        callback.finish(-1)
    }
}
