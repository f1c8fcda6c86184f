// Stand-in for Fast Android Networking's parsed response: the parsed value or the error, and the raw response.
package unnamed;

public class ParsedResult {
    public final Object result;
    public final Message2 error;
    public HttpResponse response;

    public ParsedResult(Object result, Message2 error) {
        this.result = result;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public void apply(HttpResponse response) {
        this.response = response;
    }

    public Message2 toMessage() {
        return error;
    }
}
