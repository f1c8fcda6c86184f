// Stand-in for ExoPlayer's Format (R8 name v).
package com.applovin.exoplayer2;

public class v {
}
