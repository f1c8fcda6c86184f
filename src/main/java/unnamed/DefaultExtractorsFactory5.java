package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

/**
 * A shared stateless instance. a(uri, map) hands off to ExtractorUtil.extractorsFromFactory with itself.
 */
public final class DefaultExtractorsFactory5 implements com.applovin.exoplayer2.e.l  {

  public static final DefaultExtractorsFactory5 INSTANCE =
          new DefaultExtractorsFactory5();

  @Override
  public h_2[] a(Uri uri, Map map) {
    return ExtractorUtil.extractorsFromFactory(this, uri, map);
  }

  @Override
  public final h_2[] createExtractors() {
    return com.applovin.exoplayer2.e.a.a.e();
  }
}
