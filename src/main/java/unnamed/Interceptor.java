package unnamed;

import java.io.IOException;

/**
 * Observes, modifies, and potentially short-circuits requests going out and the corresponding
 * responses coming back in.
 */
public interface Interceptor {
    /**
     * Gets the request from chain.request() and normally calls chain.proceed for the response.
     * Returning without proceeding short-circuits the rest of the chain.
     */
    HttpResponse intercept(Chain chain) throws IOException;

    interface Chain {
        /** Returns the request this chain will process. */
        Request request();

        /** Sends the request down the interceptor chain and returns its response. */
        HttpResponse proceed(Request request) throws IOException;

        /** Returns the connect timeout (in milliseconds) for new connections. */
        int connectTimeoutMillis();

        /** Returns this call's read timeout (in milliseconds). */
        int readTimeoutMillis();

        /** Returns this call's write timeout (in milliseconds). */
        int writeTimeoutMillis();
    }
}
