// Stand-in name for the engine image actor (alias of ImageActor).
package unnamed;

public class e70 extends ImageActor {
    public e70(Paintable drawable) { super(drawable); }
    public e70(GLTexture texture) { super(texture); }
}
