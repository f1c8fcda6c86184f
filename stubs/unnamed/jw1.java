// Stand-in for OkHttp's internal hook: its default instance applies a connection spec to a socket.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;

public abstract class jw1 {
    public static jw1 a = new jw1() {
        @Override
        public void c(nv1 spec, SSLSocket socket, boolean isFallback) {
            List<String> enabled = new ArrayList<String>();
            for (String protocol : socket.getEnabledProtocols()) {
                if (spec.tlsVersions.contains(protocol)) {
                    enabled.add(protocol);
                }
            }
            socket.setEnabledProtocols(enabled.toArray(new String[0]));
        }
    };

    public abstract void c(nv1 spec, SSLSocket socket, boolean isFallback);
}
