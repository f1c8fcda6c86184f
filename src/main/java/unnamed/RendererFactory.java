package unnamed;

import android.content.Context;
import android.os.Build;

// Creates a Renderer.
public abstract class RendererFactory {

    // Creates the Renderer based on the API level.
    public static Renderer createRenderer (Context context, DataStore cacheDataSourceFactory, MeasureConfig measure, SourceProvider httpDataSourceFactory) {
        // API 21 is Lollipop. Older devices need the HTTP source factory in addition.
        if (Build.VERSION.SDK_INT >= 21) {
            // Device is running Lollipop or higher... so use the Renderer for that API level.
            return new ModernRenderer(context, cacheDataSourceFactory, measure);
        } else {
            // Older devices.
            return new LegacyRenderer(context, cacheDataSourceFactory, httpDataSourceFactory, measure);
        }
    }
}
