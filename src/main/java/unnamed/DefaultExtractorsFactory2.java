/*
 * Singleton extractor factory: createExtractors delegates to a static library helper, and the
 * Uri-and-Map overload goes through ExtractorUtil with this instance.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class DefaultExtractorsFactory2 implements com.applovin.exoplayer2.e.l {
  public static final DefaultExtractorsFactory2 INSTANCE = new DefaultExtractorsFactory2();

  @Override
  public final h_2[] createExtractors() {
    return com.applovin.exoplayer2.e.i.c.b();
  }

  @Override
  public h_2[] a(Uri uri, Map map) {
    return ExtractorUtil.extractorsFromFactory(this, uri, map);
  }
}
