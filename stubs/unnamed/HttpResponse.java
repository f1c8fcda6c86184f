// Stand-in for OkHttp's response: status code and body read over java.net; close() drops the connection.
package unnamed;

import java.io.Closeable;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

public class HttpResponse implements Closeable {
    public final int code;
    /**
     * The body is read in full before construction, where OkHttp streams it until it is read.
     */
    public final byte[] body;
    public final HttpURLConnection connection;

    public HttpResponse(int code, byte[] body, HttpURLConnection connection) {
        this.code = code;
        this.body = body;
        this.connection = connection;
    }

    public int getStatusCode() {
        return code;
    }

    public String bodyString() {
        return new String(body, StandardCharsets.UTF_8);
    }

    @Override
    public void close() {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static class Builder {
    }
}
