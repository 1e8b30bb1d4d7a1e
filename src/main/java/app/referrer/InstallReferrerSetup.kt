package app.referrer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.logging.Logger
import kotlinx.coroutines.suspendCancellableCoroutine
import work.ConnectionCancelHandler

/**
 * Finishes through the callback with 0 when already connected, 1 when the bind is refused, 2 when
 * the service or a recent enough Play Store is missing, 3 when connecting or closed, and 4 when
 * permission is denied.
 */
suspend fun installReferrerSetup(client: ReferrerClient): Int {
    return suspendCancellableCoroutine { continuation ->
        val client = client as InstallReferrerClient

        val callback = ReferrerCallback(continuation)
        // State 2 counts as connected only while both the service and the connection are still
        // set. Otherwise the service is set up again.
        if (client.state == 2 && client.service != null && client.connection != null) {
            Logger.info("Service connection is valid. No need to re-initialize.")
            callback.finish(0)
        } else if (client.state == 1) {
            Logger.warn("Client is already in the process of connecting to the service.")
            callback.finish(3)
        } else if (client.state == 3) {
            Logger.warn("Client was already closed and can't be reused. Please create another instance.")
            callback.finish(3)
        } else {
            Logger.info("Starting install referrer service setup.")

            val intent =
                Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").apply {
                    component = ComponentName(
                        "com.android.vending",
                        "com.google.android.finsky.externalreferrer.GetInstallReferrerService"
                    )
                }

            val packageManager = client.context.packageManager
            val serviceInfo =
                packageManager.queryIntentServices(intent, 0)
                    ?.firstOrNull()
                    ?.serviceInfo

            if (serviceInfo != null) {
                val packageName = serviceInfo.packageName
                var playStoreMissingOrIncompatible = true
                // Only a service from the com.android.vending package with a class name is
                // accepted. A NameNotFoundException leaves the flag true, so a missing Play Store
                // takes the incompatible branch.
                if ("com.android.vending" == packageName && serviceInfo.name != null) {
                    try {
                        val playStorePackageInfo = client.context.packageManager.getPackageInfo(
                            "com.android.vending",
                            PackageManager.GET_META_DATA
                        )
                        val versionCode = playStorePackageInfo.versionCode
                        if (versionCode >= 80837300) {
                            playStoreMissingOrIncompatible = false
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                }

                if (playStoreMissingOrIncompatible) {
                    Logger.warn("Play Store missing or incompatible. Version 8.3.73 or later required.")
                    // Every failure path resets the state to 0, so this client can be set up
                    // again.
                    client.state = 0
                    callback.finish(2)
                } else {
                    val serviceIntent = Intent(intent)
                    val connection = InstallReferrerConnection(client, callback)
                    // The connection is stored before binding so that fetchReferrer can unbind it
                    // later.
                    client.connection = connection
                    try {
                        if (client.context.bindService(
                                serviceIntent,
                                connection,
                                Context.BIND_AUTO_CREATE
                            )
                        ) {
                            // The callback is not finished here. The coroutine stays suspended
                            // until InstallReferrerConnection reports the outcome.
                            Logger.info("Service was bonded successfully.")
                        } else {
                            Logger.warn("Connection to service is blocked.")
                            client.state = 0
                            callback.finish(1)
                        }
                    } catch (e: SecurityException) {
                        Logger.warn("No permission to connect to service.")
                        client.state = 0
                        callback.finish(4)
                    }
                }
            } else {
                client.state = 0
                Logger.info("Install Referrer service unavailable on device.")
                callback.finish(2)
            }
        }

        // This is registered on every path, including those that have already finished.
        continuation.invokeOnCancellation(ConnectionCancelHandler(client))
    }
}
