// Stand-in for the engine's Net: real HTTP over java.net on a worker thread; system property engine.net.host.<host>=127.0.0.1:port points a host at this machine.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.function.Consumer;

public class EngineNet {
    /** Set by the Android backend to open a link in another app. */
    public Consumer<String> uriOpener;

    /** The URL with its host:port replaced where engine.net.host.<host> names another. */
    public static URL route(String url) throws java.io.IOException {
        URL u = new URL(url);
        // libGDX's Net has no such host rewrite.
        String target = System.getProperty("engine.net.host." + u.getHost());
        return target == null ? u : new URL(u.getProtocol() + "://" + target + u.getFile());
    }

    /** Sends the request on a worker thread; the listener hears there, as on the engine. */
    public void sendHttpRequest(Net.HttpRequest request, Net.HttpResponseListener listener) {
        Thread worker = new Thread(() -> {
            Net.HttpResponse response;
            try {
                HttpURLConnection con = (HttpURLConnection) route(request.url).openConnection();
                // No timeout or request body is set here, unlike libGDX's Net.
                con.setRequestMethod(request.method);
                con.setInstanceFollowRedirects(request.followRedirects);
                for (Map.Entry<String, String> h : request.headers.entrySet()) con.setRequestProperty(h.getKey(), h.getValue());
                int status = con.getResponseCode();
                InputStream in = status >= 400 ? con.getErrorStream() : con.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                if (in != null) {
                    try (InputStream s = in) { s.transferTo(body); }
                }
                response = new Net.HttpResponse(status, body.toByteArray(), con.getHeaderFields());
            } catch (Exception ex) {
                listener.failed(ex);
                return;
            }
            listener.handleHttpResponse(response);
        }, "engine-net");
        worker.setDaemon(true);
        worker.start();
    }

    /** Opens a link outside the game (openURI). */
    public boolean openURI(String uri) {
        if (uriOpener == null) return false;
        uriOpener.accept(uri);
        return true;
    }
}
