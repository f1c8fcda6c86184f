// Stand-in for the engine's Net types: HTTP request, HTTP response with its status, response listener.
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Net {
    /** Request: method, url, headers, follow redirects. */
    public static class HttpRequest {
        public final String method;
        public String url;
        public final Map<String, String> headers = new LinkedHashMap<>();
        /**
         * This defaults to false here, unlike the engine's HttpRequest, which follows redirects
         * unless told not to.
         */
        public boolean followRedirects;

        public HttpRequest(String method) {
            this.method = method;
        }

        public void setHeader(String name, String value) { headers.put(name, value); }

        public void setUrl(String url) { this.url = url; }

        public void setFollowRedirects(boolean follow) { followRedirects = follow; }
    }

    /** Response: status, body as bytes or text, header. */
    public static class HttpResponse {
        private final Status status;
        private final byte[] body;
        private final Map<String, List<String>> headers;

        public HttpResponse(int status, byte[] body, Map<String, List<String>> headers) {
            this.status = new Status(status);
            this.body = body;
            this.headers = headers;
        }

        public Status getStatus() { return status; }

        public byte[] getResult() { return body; }

        public String getResultAsString() { return new String(body, java.nio.charset.StandardCharsets.UTF_8); }

        public String getHeader(String name) {
            for (Map.Entry<String, List<String>> h : headers.entrySet()) {
                if (h.getKey() != null && h.getKey().equalsIgnoreCase(name) && !h.getValue().isEmpty()) return h.getValue().get(0);
            }
            return null;
        }
    }

    /** Listener: a response arrived, or the request failed. */
    public interface HttpResponseListener {
        /**
         * This listener has only these two callbacks; the engine's listener also declares
         * cancelled().
         */
        void handleHttpResponse(HttpResponse response);

        void failed(Throwable t);
    }

    public static class Status {
        private final int code;

        public Status(int code) {
            this.code = code;
        }

        public int getStatusCode() { return code; }
    }
}
