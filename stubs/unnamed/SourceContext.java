// Stand-in for a media data-source context: keeps the context, both source providers and the URL.
package unnamed;

import android.content.Context;

public class SourceContext {
    public final Context context;
    public final SourceProvider cacheSource;
    public final SourceProvider networkSource;
    public final String url;

    public SourceContext(Context context, SourceProvider cacheSource, SourceProvider networkSource, String url) {
        this.context = context;
        this.cacheSource = cacheSource;
        this.networkSource = networkSource;
        this.url = url;
    }

    public static SourceContext create(Context context, SourceProvider cacheSource, SourceProvider networkSource, String url) {
        return new SourceContext(context, cacheSource, networkSource, url);
    }
}
