// Stand-in for OkHttp's internal hook: its default instance applies a connection spec to a socket.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;

public abstract class Internal {
    /**
     * Only the enabled protocols are set here; OkHttp's spec also sets cipher suites and uses
     * isFallback.
     */
    public static Internal instance = new Internal() {
        @Override
        public void apply(ConnectionSpec spec, SSLSocket socket, boolean isFallback) {
            List<String> enabled = new ArrayList<String>();
            for (String protocol : socket.getEnabledProtocols()) {
                if (spec.tlsVersions.contains(protocol)) {
                    enabled.add(protocol);
                }
            }
            socket.setEnabledProtocols(enabled.toArray(new String[0]));
        }
    };

    public abstract void apply(ConnectionSpec spec, SSLSocket socket, boolean isFallback);
}
