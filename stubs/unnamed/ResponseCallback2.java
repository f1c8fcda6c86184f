// Stand-in for Fast Android Networking's request listener: the parsed response or the error.
package unnamed;

public interface ResponseCallback2 {
    void onResponse(Object response);

    void onError(Message2 error);
}
