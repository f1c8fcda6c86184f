/*
 * Holds a context and two source providers and passes them, with each given url, to
 * SourceContext.create.
 */
package unnamed;

import android.content.Context;

public class SourceFactory {
	
	public final Context context;
	public final SourceProvider cacheSource;
	public final SourceProvider networkSource;
	
	public SourceFactory (Context context, SourceProvider cacheSource, SourceProvider networkSource) {
		this.context = context;
		this.cacheSource = cacheSource;
		this.networkSource = networkSource;
	}
	
	// Creates an instance for the given name.
	public SourceContext create (String url) {
		return SourceContext.create(context, cacheSource, networkSource, url);
	}
}
