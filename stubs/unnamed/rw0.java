// Stand-in for the transport runtime's obfuscated scheduling module: builds the work scheduler through RendererFactory.
package unnamed;

import android.content.Context;

public abstract class rw0 {
    public static Renderer a(Context context, DataStore eventStore, mx0 config, pz0 clock) {
        return RendererFactory.createRenderer(context, eventStore, config, clock);
    }
}
