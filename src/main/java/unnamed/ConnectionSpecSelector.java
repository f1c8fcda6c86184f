/*
 * Picks TLS connection specs for a socket in list order and decides after a failure whether the
 * next one should be tried. configureSecureSocket takes the first compatible spec from
 * nextSpecIndex on and moves the index past it, so each retry begins after the spec that failed.
 * shouldRetry then consults retryPossible, which the last configure call computed. The isFallback
 * flag set by shouldRetry is passed on when the next spec is applied.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {
    public final List<ConnectionSpec> connectionSpecs;
    /**
     * Position in connectionSpecs where the next search starts; it only grows.
     */
    public int nextSpecIndex = 0;
    public boolean isFallback;
    public boolean retryPossible;

    public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    /** Configures TLS for the provided {@link SSLSocket}. */
    public ConnectionSpec configureSecureSocket(SSLSocket sslSocket) throws IOException {
        ConnectionSpec tlsConfiguration = null;
        // Example: specs [A, B, C] with only B compatible gives B and nextSpecIndex 2, so a retry
        // looks at C alone.
        for (int i = nextSpecIndex, size = connectionSpecs.size(); i < size; i++) {
            ConnectionSpec spec = connectionSpecs.get(i);
            if (spec.isCompatible(sslSocket)) {
                tlsConfiguration = spec;
                nextSpecIndex = i + 1;
                break;
            }
        }

        if (tlsConfiguration == null) {

            // Reached when no spec from nextSpecIndex on fits, including when the list is empty.
            throw new UnknownServiceException(

                    "Unable to find acceptable protocols. isFallback=" + isFallback +
                            ", modes=" + connectionSpecs +
                            ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
        }

        retryPossible = hasCompatibleSpecAfter(sslSocket);

        Internal.instance.apply(tlsConfiguration, sslSocket, isFallback);

        return tlsConfiguration;
    }

    /**
     * Reports that the connection attempt resulted in an {@link IOException}. Returns true if
     * another connection spec may be tried.
     */
    public boolean shouldRetry(IOException e) {
        // Set even when the answer is false, so any later configure call applies its spec in
        // fallback mode.
        isFallback = true;

        if (!retryPossible) {

            return false;
        }

        if (e instanceof ProtocolException) {
            return false;
        }

        // This also covers SocketTimeoutException, which extends InterruptedIOException.
        if (e instanceof InterruptedIOException) {
            return false;
        }

        if (e instanceof SSLHandshakeException) {


            if (e.getCause() instanceof CertificateException) {
                return false;
            }
        }

        if (e instanceof SSLPeerUnverifiedException) {
            return false;
        }

        // Only handshake and TLS protocol errors remain retryable; any other IOException gives
        // false.
        return e instanceof SSLHandshakeException || e instanceof SSLProtocolException;
    }

    public final boolean hasCompatibleSpecAfter(SSLSocket socket) {
        for (int i = nextSpecIndex; i < connectionSpecs.size(); i++) {
            if (connectionSpecs.get(i).isCompatible(socket)) {
                return true;
            }
        }
        return false;
    }

}
