// Stand-in for Fast Android Networking's error: the cause, response, error code and detail of a failed request.
package unnamed;

public class Message2 extends Exception {
    public HttpResponse response;
    public int errorCode;
    public String errorDetail;
    public String errorBody;

    public Message2() {
    }

    public Message2(HttpResponse response) {
        this.response = response;
    }

    public Message2(Throwable cause) {
        super(cause);
    }
}
