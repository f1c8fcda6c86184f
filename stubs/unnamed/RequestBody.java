// Stand-in for OkHttp's stream allocation: opens the java.net connection that carries a request.
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;

public class RequestBody {
    public HttpURLConnection connection;
    public boolean extensiveHealthChecks;

    /** Opens the connection for the chain's request; the flag is kept as given. */
    public HttpURLConnection newStream(Client client, Interceptor.Chain chain, boolean extensiveHealthChecks) throws IOException {
        this.extensiveHealthChecks = extensiveHealthChecks;
        connection = HttpExecutor.open(chain.request().url, chain.request().method());
        connection.setConnectTimeout(client.connectTimeoutMillis);
        return connection;
    }

    public HttpURLConnection connection() {
        return connection;
    }
}
