// Stand-ins for OkHttp's call, protocol, connection, handshake, sink, body, cookie and URL types; they hold nothing.
package unnamed;

interface Call {
}

class Protocol {
}

interface Connection {
}

class Handshake {
}

interface Sink {
}

abstract class ResponseBody {
}

class EventDescriptor {
}

class StoredEvent {
}
