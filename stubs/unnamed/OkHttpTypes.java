// Stand-ins for OkHttp's obfuscated call, protocol, connection, handshake, sink, body, cookie and URL types; they hold nothing.
package unnamed;

interface hv1 {
}

class bw1 {
}

interface lv1 {
}

class uv1 {
}

interface az1 {
}

abstract class gw1 {
}

class dw1 extends Request {
    dw1(String method, String url) {
        super(method, url);
    }
}

class fw1 extends HttpResponse {
    fw1(int code, byte[] body) {
        super(code, body, null);
    }

    static class a {
    }
}

class EventDescriptor {
}

class StoredEvent {
}
