package unnamed;

import android.content.Context;
import android.os.Build;

// Creates a Renderer.
public abstract class RendererFactory {

    // Creates the Renderer based on the API level.
    public static Renderer createRenderer (Context context, DataStore eventStore, MeasureConfig config, SourceProvider clock) {
        // API 21 is Lollipop. Older devices need the clock in addition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Device is running Lollipop or higher... so use the Renderer for that API level.
            return new ModernRenderer(context, eventStore, config);
        } else {
            // Older devices.
            return new LegacyRenderer(context, eventStore, clock, config);
        }
    }
}
