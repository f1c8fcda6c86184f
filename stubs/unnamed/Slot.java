// Stand-in name for the engine texture region (alias of TextureRegion).
package unnamed;

public class Slot extends TextureRegion {
    public Slot() {}
    public Slot(GLTexture texture) { super(texture); }
    public Slot(GLTexture texture, int x, int y, int width, int height) { super(texture, x, y, width, height); }
    public Slot(TextureRegion region) { super(region); }
}
