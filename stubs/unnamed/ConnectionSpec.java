// Stand-in for OkHttp's TLS connection spec: the TLS versions it allows.
package unnamed;

import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpec {
    public final List<String> tlsVersions;

    public ConnectionSpec(String... tlsVersions) {
        this.tlsVersions = Arrays.asList(tlsVersions);
    }

    /** True when the socket has at least one of this spec's TLS versions enabled. */
    public boolean isCompatible(SSLSocket socket) {
        // Ignores cipher suites, which OkHttp also checks.
        for (String protocol : socket.getEnabledProtocols()) {
            if (tlsVersions.contains(protocol)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "ConnectionSpec(tlsVersions=" + tlsVersions + ")";
    }
}
