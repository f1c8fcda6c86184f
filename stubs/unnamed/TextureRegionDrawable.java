// Stand-in for the engine's region drawable: a drawable sized like its region.
package unnamed;

public class TextureRegionDrawable implements Drawable {
    public final TextureRegion region;

    public TextureRegionDrawable(TextureRegion region) { this.region = region; }

    public TextureRegion getRegion() { return region; }
    @Override public float getMinWidth() { return region.getRegionWidth(); }
    @Override public float getMinHeight() { return region.getRegionHeight(); }
}
