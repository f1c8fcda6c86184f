/*
 * Supplies media extractors through one shared instance: createExtractors takes its array from a
 * static library call, and the Uri-and-map variant passes this factory to ExtractorUtil.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class DefaultExtractorsFactory3 implements com.applovin.exoplayer2.e.l {

  public static final DefaultExtractorsFactory3 INSTANCE = new DefaultExtractorsFactory3();

  @Override
  public final h_2[] createExtractors() {
    return com.applovin.exoplayer2.e.j.a.d();
  }

  @Override
  public h_2[] a(Uri uri, Map map) {
    return ExtractorUtil.extractorsFromFactory(this, uri, map);
  }
}
