// Stand-in for the engine's region drawable: a drawable sized like its region.
package unnamed;

public class h80 implements Drawable {
    public final b30 region;

    public h80(b30 region) { this.region = region; }

    public b30 getRegion() { return region; }
    @Override public float getMinWidth() { return region.getRegionWidth(); }
    @Override public float getMinHeight() { return region.getRegionHeight(); }
}
