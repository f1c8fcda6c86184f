// Stand-in name for the engine texture region (alias of b30).
package unnamed;

public class Slot extends b30 {
    public Slot() {}
    public Slot(GLTexture texture) { super(texture); }
    public Slot(GLTexture texture, int x, int y, int width, int height) { super(texture, x, y, width, height); }
    public Slot(b30 region) { super(region); }
}
