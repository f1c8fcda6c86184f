// Stand-in for a multimap type of the Guava copy inside AppLovin's ExoPlayer: the view it gives.
package com.applovin.exoplayer2.common.a;

public interface z {
    java.util.Collection a(Object key);
}
