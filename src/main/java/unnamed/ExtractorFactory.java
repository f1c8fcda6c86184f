/*
 * Supplies one shared extractor factory to the ExoPlayer copy bundled in the AppLovin SDK. Both
 * entry points return an extractor array.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class ExtractorFactory implements com.applovin.exoplayer2.e.l {

  public static final ExtractorFactory INSTANCE = new ExtractorFactory();

  @Override
  public h_2[] a(Uri uri, Map responseHeaders) {
    // Routes the URI-and-headers variant through ExtractorUtil and passes this factory along.
    return ExtractorUtil.extractorsFromFactory(this, uri, responseHeaders);
  }

  @Override
  public final h_2[] createExtractors() {
    return com.applovin.exoplayer2.e.g.e.f();
  }

}
