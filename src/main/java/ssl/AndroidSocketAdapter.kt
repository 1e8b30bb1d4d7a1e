/*
 * Adapts OkHttp's TLS setup to the android.net.ssl.SSLSockets API, which needs Android Q (API 29)
 * or later. The adapter claims only the sockets that API supports, turns on session tickets,
 * offers the ALPN protocol names and reads back the negotiated one.
 */
package ssl

import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

class AndroidSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    override fun isSupported(): Boolean {
        return Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val protocol = sslSocket.applicationProtocol
        // A null or empty protocol is reported as null, meaning none was negotiated.
        return if (protocol == null || protocol == "") null else protocol
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            // sslParameters returns a copy, so the edited object must be set back on the socket to
            // apply.
            val sslParameters = sslSocket.sslParameters
            val array = Platform.alpnProtocolNames(protocols).toTypedArray()
            //提供尝试协商的应用程序支持协议
            sslParameters.applicationProtocols = array
            sslSocket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            // IllegalArgumentException is wrapped in an IOException that keeps the original as its
            // cause.
            throw IOException("Android internal error", e)
        }
    }
}
