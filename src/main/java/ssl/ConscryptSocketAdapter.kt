/*
 * Lets OkHttp drive Conscrypt sockets. A socket matches when Conscrypt recognizes it, and support
 * follows ConscryptPlatform. Configuration turns on session tickets and sets the ALPN protocol
 * names through Conscrypt's static helpers. FACTORY holds one shared adapter factory.
 */
package ssl

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun isSupported(): Boolean {
        return ConscryptPlatform.isSupported
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // A socket that is not a Conscrypt socket yields null instead of an error.
        return if (matchesSocket(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Only matching sockets are configured; any other is left as it is, with no error.
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)

            val array = Platform.alpnProtocolNames(protocols).toTypedArray()
            Conscrypt.setApplicationProtocols(sslSocket, array)
        }
    }

    companion object {
        val FACTORY = ConscryptSocketAdapterFactory() // The factory singleton
    }
}
