// Stand-in for OkHttp's interceptor chain: runs the interceptors in turn, and the last step reads the response over java.net.
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

public class RealChain implements Interceptor.Chain {
    public final List<Interceptor> interceptors;
    public final int index;
    public final Request request;
    public final RequestBody requestBody;

    public RealChain(List<Interceptor> interceptors, int index, Request request, RequestBody requestBody) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.requestBody = requestBody;
    }

    @Override
    public Request request() {
        return request;
    }

    public RequestBody requestBody() {
        return requestBody;
    }

    @Override
    public HttpResponse proceed(Request request) throws IOException {
        return proceed(request, requestBody, requestBody.connection, requestBody.connection);
    }

    /** Hands on to the next interceptor; past the last one the opened connection is read. */
    public HttpResponse proceed(Request request, RequestBody body, HttpURLConnection codec, HttpURLConnection connection) throws IOException {
        if (index < interceptors.size()) {
            return interceptors.get(index).intercept(new RealChain(interceptors, index + 1, request, body));
        }
        return HttpExecutor.send(codec, null);
    }

    /**
     * The three timeouts are fixed at 10 s here. OkHttp's chain reports the client's configured
     * timeouts.
     */
    @Override
    public int connectTimeoutMillis() {
        return 10000;
    }

    @Override
    public int readTimeoutMillis() {
        return 10000;
    }

    @Override
    public int writeTimeoutMillis() {
        return 10000;
    }
}
