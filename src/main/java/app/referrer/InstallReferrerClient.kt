/*
 * Reads this app's install referrer from the Play Store service over a raw binder.
 * InstallReferrerConnection stores the binder and sets state to 2 on connect. fetchResponse then
 * sends one transaction carrying the package name and wraps the bundle in the reply. close
 * unbinds, clears the binder and leaves state at 3.
 */
package app.referrer

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import app.logging.Logger

/**
 * The install-referrer client. state: 0 disconnected, 1 connecting, 2 connected, 3 closed.
 * service is the Play Store's bound service, reached over its binder.
 */
class InstallReferrerClient(context: Context) : ReferrerClient() {
    /**
     * The application context is used so the binding is not tied to an activity. If it is null,
     * the given context is used instead.
     */
    val context: Context = context.applicationContext ?: context

    /**
     * volatile, so a state written in the connection callbacks is seen by whichever thread calls
     * fetchResponse.
     */
    @Volatile
    var state = 0
    var service: IBinder? = null
    var connection: InstallReferrerConnection? = null

    override fun fetchResponse(): ReferrerResponse {
        val binder = service
        // All three checks must pass: state 2, a stored binder and a live connection. A disconnect
        // sets state to 0 and the binder to null, so later calls throw here.
        if (state != 2 || binder == null || connection == null) {
            throw IllegalStateException("Service not connected. Please start a connection before using the service.")
        }
        val args = Bundle().apply { putString("package_name", context.packageName) }
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(DESCRIPTOR)
            // The 1 marks the bundle argument as present, written right after it in the parcel.
            data.writeInt(1)
            args.writeToParcel(data, 0)
            // Transaction code 1 on the interface named by DESCRIPTOR, sent synchronously with
            // flags 0.
            binder.transact(1, data, reply, 0)
            // Rethrows here any exception the service wrote into the reply.
            reply.readException()
            // A non-zero int in the reply means a bundle follows. Otherwise an empty bundle stands
            // in, so the response never holds null.
            val bundle = if (reply.readInt() != 0) Bundle.CREATOR.createFromParcel(reply) else Bundle()
            return ReferrerResponse(bundle)
        } finally {
            // Recycling in finally returns both parcels to the pool even when transact or the
            // reply reading throws.
            reply.recycle()
            data.recycle()
        }
    }

    /** Ends the connection: the client is closed and cannot be set up again. */
    fun close() {
        // state is set before unbinding, so it reads closed even if unbinding fails.
        state = 3
        connection?.let {
            Logger.info("Unbinding from service.")
            try {
                context.unbindService(it)
            } catch (e: IllegalArgumentException) {
                // not bound
            }
            connection = null
        }
        // The binder is cleared even when there was no connection, so fetchResponse fails
        // afterwards.
        service = null
    }

    companion object {
        const val DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService"
    }
}
