// Stand-in name for the engine texture region (alias of Slot).
package unnamed;

public class t20 extends Slot {
    public t20() {}
    public t20(GLTexture texture) { super(texture); }
    public t20(GLTexture texture, int x, int y, int width, int height) { super(texture, x, y, width, height); }
    public t20(b30 region) { super(region); }
}
