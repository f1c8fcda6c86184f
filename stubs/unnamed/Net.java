// Stand-in for the engine's Net types: Net.a = HTTP request, Net.b = HTTP response, Net.c = response listener, Net.Status = status.
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Net {
    /** Request: method, url (k), headers (j), follow redirects (i). */
    public static class a {
        public final String method;
        public String url;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public boolean followRedirects;

        public a(String method) {
            this.method = method;
        }

        public void j(String name, String value) { headers.put(name, value); }

        public void k(String url) { this.url = url; }

        public void i(boolean follow) { followRedirects = follow; }
    }

    /** Response: status, body as bytes (b) or text (d), header (c). */
    public static class b {
        private final Status status;
        private final byte[] body;
        private final Map<String, List<String>> headers;

        public b(int status, byte[] body, Map<String, List<String>> headers) {
            this.status = new Status(status);
            this.body = body;
            this.headers = headers;
        }

        public Status getStatus() { return status; }

        public byte[] b() { return body; }

        public String d() { return new String(body, java.nio.charset.StandardCharsets.UTF_8); }

        public String c(String name) {
            for (Map.Entry<String, List<String>> h : headers.entrySet()) {
                if (h.getKey() != null && h.getKey().equalsIgnoreCase(name) && !h.getValue().isEmpty()) return h.getValue().get(0);
            }
            return null;
        }
    }

    /** Listener: a = response arrived, b = request failed. */
    public interface c {
        void a(b response);

        void b(Throwable t);
    }

    public static class Status {
        private final int code;

        public Status(int code) {
            this.code = code;
        }

        public int a() { return code; }
    }
}
