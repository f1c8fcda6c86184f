package unnamed;

import java.io.IOException;

public interface ResponseCallback {
    /**
     * onResponse may itself throw IOException; onFailure receives the IOException instead of a
     * response.
     */
    void onResponse(Request request, HttpResponse response) throws IOException;

    void onFailure(Request request, IOException e);
}
