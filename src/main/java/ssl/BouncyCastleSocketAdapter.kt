/*
 * Applies OkHttp's ALPN setup to Bouncy Castle JSSE sockets. A socket matches only if it is a
 * BCSSLSocket, support follows BouncyCastlePlatform, and the protocol list is written into the
 * socket's parameters. FACTORY holds one shared adapter factory.
 */
package ssl

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun isSupported(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The cast runs without a matchesSocket check, so callers must pass a BCSSLSocket, or a
        // ClassCastException is thrown; an empty protocol maps to null.
        val protocol = (sslSocket as BCSSLSocket).applicationProtocol
        return if (protocol == null || protocol == "") null else protocol
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Sockets of any other type are left untouched.
        if (matchesSocket(sslSocket)) {
            val socket = sslSocket as BCSSLSocket
            val params = socket.parameters

            val array = Platform.alpnProtocolNames(protocols).toTypedArray()
            params.applicationProtocols = array
            // Setting the parameters back applies the changed protocol list to the socket.
            socket.parameters = params
        }
    }

    companion object {
        val FACTORY = BouncyCastleSocketAdapterFactory() // The factory singleton
    }
}
