// Stand-in for Fast Android Networking's source closer: closes the response's connection.
package unnamed;

public final class ResourceCloser {
    public static void close(HttpResponse response, NetworkRequest request) {
        IoUtils.closeQuietly(response);
    }
}
