// Stand-in name for the engine texture region (alias of t20).
package unnamed;

public class SpriteSheet extends t20 {
    public SpriteSheet() {}
    public SpriteSheet(GLTexture texture) { super(texture); }
    public SpriteSheet(GLTexture texture, int x, int y, int width, int height) { super(texture, x, y, width, height); }
    public SpriteSheet(b30 region) { super(region); }
}
