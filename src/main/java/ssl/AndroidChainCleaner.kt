/*
 * Cleans a server certificate chain for OkHttp through Android's X509TrustManagerExtensions, which
 * checks the chain for the hostname and returns the verified chain.
 */
package ssl

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

class AndroidChainCleaner(val trustManager: X509TrustManager, val extensions: X509TrustManagerExtensions) :
    CertificateChainCleaner() {
    /**
     * Two cleaners are equal only when they wrap the same trust manager instance, and hashCode
     * uses that instance's identity hash to match.
     */
    override fun equals(other: Any?): Boolean = other is AndroidChainCleaner &&
            other.trustManager === trustManager

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }

    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        return try {
            val array = (chain as List<X509Certificate>).toTypedArray()
            // The auth type passed is always "RSA".
            val asList = extensions.checkServerTrusted(array, "RSA", hostname)
            asList
        } catch (certificateException: CertificateException) {
            // A rejected chain surfaces as SSLPeerUnverifiedException, with the
            // CertificateException kept as its cause.
            val result = SSLPeerUnverifiedException(certificateException.message)
            result.initCause(certificateException)
            throw result
        }
    }
}
