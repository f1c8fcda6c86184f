// Stand-in for Fast Android Networking's response types.
package unnamed;

public enum ResponseType {
    STRING, JSON_OBJECT, OK_HTTP_RESPONSE
}
