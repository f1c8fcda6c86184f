// Stand-in for the transport runtime's uploader as its guarded lambda calls it.
package unnamed;

public interface RequestHandler {
    void handle(Request request, RequestConfig config);
}
