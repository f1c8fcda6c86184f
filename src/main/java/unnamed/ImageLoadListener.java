package unnamed;

import android.graphics.Bitmap;

/**
 * Receives the response with its bitmap once loaded, or the error when loading fails.
 */
public interface ImageLoadListener {
    void onImageLoaded(HttpResponse response, Bitmap bitmap);

    void onError(Message2 error);
}
