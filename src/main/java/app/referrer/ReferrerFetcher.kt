package app.referrer

import app.referrer.ReferrerHelper.RESPONSE_ERROR_RESULT_EMPTY
import app.referrer.ReferrerHelper.RESPONSE_ERROR_TIMEOUT
import app.referrer.ReferrerHelper.RESPONSE_NOT_OK
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class ReferrerFetcher(private val timeout: Long, private val client: ReferrerClient) {
    suspend fun fetch(): String? {
        // On a timeout, the setup coroutine is cancelled and the timeout marker string is returned
        // instead of throwing.
        val resCode = try {
            withTimeout(timeout) {
                installReferrerSetup(client)
            }
        } catch (e: TimeoutCancellationException) {
            return RESPONSE_ERROR_TIMEOUT
        }

        if (resCode == 0) {
            val response = client.fetchResponse()
            "[Referer] 请求sdk获取referer成功,当前线程:" + Thread.currentThread()
                .getName()
            val referrer = response.bundle.getString("install_referrer")
            // Only result code 0 reads the bundle. A null or empty referrer becomes the
            // empty-result marker, so the shown paths never return null.
            return (if (referrer == null || referrer.isEmpty()) RESPONSE_ERROR_RESULT_EMPTY else referrer)
        }

        return RESPONSE_NOT_OK
    }
}
