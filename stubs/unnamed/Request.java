// Stand-in for an HTTP request (OkHttp's Request, the transport runtime's context): method and URL.
package unnamed;

public class Request {
    public final String method;
    public final String url;

    public Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public String method() {
        return method;
    }
}
