// Stand-in for ExoPlayer's Player interface (R8 name an) with its Commands a, listener b, Events c and PositionInfo e.
package com.applovin.exoplayer2;

public interface an {
    class a {
    }

    interface b {
    }

    class c {
    }

    class e {
    }
}
