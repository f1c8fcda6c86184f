/*
 * A callback pair for a call: onResponse may throw IOException, and onFailure receives one.
 */
package unnamed;

import java.io.IOException;

public interface ResponseCallback {
    void onResponse(Call call, HttpResponse response) throws IOException;

    void onFailure(Call call, IOException e);
}
