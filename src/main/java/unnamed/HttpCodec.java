/*
 * Lays out the steps of one HTTP exchange for an implementation: writing request headers, giving a
 * body sink for a content length, reading response headers, opening the response body, and
 * cancelling.
 */
package unnamed;

import java.io.IOException;

/**
 * Every method except cancel and createRequestBody declares IOException.
 */
public interface HttpCodec {

    void cancel();

    void a() throws IOException;

    void e() throws IOException;

    Sink createRequestBody(Request request, long contentLength);

    ResponseBody openResponseBody(HttpResponse response)
            throws IOException;

    HttpResponse.Builder readResponseHeaders(boolean expectContinue)
            throws IOException;

    void writeRequestHeaders(Request request) throws IOException;
}
