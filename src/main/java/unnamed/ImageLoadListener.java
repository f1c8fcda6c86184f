package unnamed;

import android.graphics.Bitmap;

/**
 * Receives the request when loading starts, and the response with its bitmap once loaded.
 */
public interface ImageLoadListener {
    void onImageLoaded(HttpResponse response, Bitmap bitmap);

    void onLoadStarted(Message2 request);
}
