package ssl

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLSocket
import org.conscrypt.Conscrypt

/** Makes a BouncyCastleSocketAdapter for BouncyCastle sockets, when that provider is present. */
class BouncyCastleSocketAdapterFactory : DeferredSocketAdapter.Factory {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket

    override fun create(sslSocket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
}

/** Makes a ConscryptSocketAdapter for Conscrypt sockets, when that provider is present. */
class ConscryptSocketAdapterFactory : DeferredSocketAdapter.Factory {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)

    override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
}
