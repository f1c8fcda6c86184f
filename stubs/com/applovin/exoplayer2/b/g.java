// Stand-in for ExoPlayer's AudioRendererEventListener interface (R8 name b.g).
package com.applovin.exoplayer2.b;

public interface g {
}
