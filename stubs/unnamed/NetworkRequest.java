// Stand-in for Fast Android Networking's request: URL, method, mode, body and response type; results reach its callback on the main executor.
package unnamed;

import org.json.JSONObject;

public class NetworkRequest {
    public final String url;
    public final int method;
    public final int mode;
    public final String body;
    public final ResponseType responseType;
    public final ResponseCallback2 callback;
    public boolean busy;
    public boolean finished;

    public NetworkRequest(String url, int method, int mode, String body, ResponseType responseType, ResponseCallback2 callback) {
        this.url = url;
        this.method = method;
        this.mode = mode;
        this.body = body;
        this.responseType = responseType;
        this.callback = callback;
    }

    public int getMethod() {
        return method;
    }

    public int getMode() {
        return mode;
    }

    public ResponseCallback2 getCallback() {
        return callback;
    }

    public ResponseType getResponseType() {
        return responseType;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    /** Parses the body as the response type asks; a failure becomes the result's error. */
    public ParsedResult parseResponse(HttpResponse response) {
        try {
            String text = response.bodyString();
            return new ParsedResult(responseType == ResponseType.JSON_OBJECT ? new JSONObject(text) : text, null);
        } catch (Exception e) {
            return new ParsedResult(null, ResponseFactory.wrap(new Message2(e)));
        }
    }

    public void deliverParsed(final ParsedResult parsed) {
        post(() -> callback.onResponse(parsed.result));
    }

    public void handleOkHttpResponse(final HttpResponse response) {
        post(() -> callback.onResponse(response));
    }

    /** A basic (download) request has no parsed value to hand on. */
    public void complete() {
        post(() -> callback.onResponse(null));
    }

    public void deliver(Message2 error) {
        callback.onError(error);
    }

    public void finish() {
        finished = true;
    }

    public final void post(final Runnable delivery) {
        ThreadPoolProvider.get().getPools().getMainExecutor().execute(() -> {
            delivery.run();
            finish();
        });
    }
}
