// Stand-in for Fast Android Networking's error helpers: mark an error as a connection or server error.
package unnamed;

public final class ResponseFactory {
    public static Message2 wrap(Message2 error) {
        error.errorDetail = "connectionError";
        error.errorCode = 0;
        return error;
    }

    public static Message2 wrapHttpError(Message2 error, NetworkRequest request, int code) {
        error.errorDetail = "responseFromServerError";
        error.errorCode = code;
        if (error.response != null) {
            error.errorBody = error.response.bodyString();
        }
        return error;
    }
}
