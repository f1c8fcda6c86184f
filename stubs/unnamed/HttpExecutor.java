// Stand-in for the HTTP stack: makes real java.net requests; the system property card29.http.base (e.g. http://127.0.0.1:8080) replaces scheme, host and port.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class HttpExecutor {
    public static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "PATCH", "OPTIONS"};

    /** Opens a connection to url, sent to the base URL of the system property when it is set. */
    public static HttpURLConnection open(String url, String method) throws IOException {
        String base = System.getProperty("card29.http.base");
        URL target = new URL(url);
        if (base != null) {
            target = new URL(new URL(base), target.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        connection.setRequestMethod(method);
        return connection;
    }

    /** Sends the body, if any, and reads the whole response. */
    public static HttpResponse send(HttpURLConnection connection, String body) throws IOException {
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = connection.getResponseCode();
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        byte[] bytes = new byte[0];
        if (in != null) {
            try (InputStream stream = in) {
                bytes = stream.readAllBytes();
            }
        }
        return new HttpResponse(code, bytes, connection);
    }

    public static HttpResponse executePrimary(NetworkRequest request) throws IOException {
        return send(open(request.url, METHODS[request.getMethod()]), request.body);
    }

    /** Download mode: the body is read but not kept for parsing. */
    public static HttpResponse executeBasic(NetworkRequest request) throws IOException {
        return send(open(request.url, "GET"), null);
    }

    /** Upload mode: the body goes out as a POST. */
    public static HttpResponse executeSecondary(NetworkRequest request) throws IOException {
        return send(open(request.url, "POST"), request.body == null ? "" : request.body);
    }
}
