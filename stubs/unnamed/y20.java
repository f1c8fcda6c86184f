// Stand-in name for the engine sprite (alias of Scene).
package unnamed;

public class y20 extends Scene {
    public y20(b30 region) { super(region); }
    public y20(GLTexture texture) { super(texture); }
}
