// Stand-in name for the engine texture region (alias of Slot).
package unnamed;

public class SpriteSheet extends Slot {
    public SpriteSheet() {}
    public SpriteSheet(GLTexture texture) { super(texture); }
    public SpriteSheet(GLTexture texture, int x, int y, int width, int height) { super(texture, x, y, width, height); }
    public SpriteSheet(TextureRegion region) { super(region); }
}
