package work

import app.referrer.InstallReferrerClient

/** Closes the referrer client when the setup coroutine is cancelled (for example on its timeout). */
class ConnectionCancelHandler(private val client: InstallReferrerClient) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        client.close()
    }
}
