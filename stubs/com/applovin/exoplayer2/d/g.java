// Stand-in for ExoPlayer's DrmSessionEventListener (R8 name d.g) with its event dispatcher a.
package com.applovin.exoplayer2.d;

public interface g {
    class a {
    }
}
