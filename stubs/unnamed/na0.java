// Stand-in name for the engine stretch viewport (alias of StretchViewportAdapter).
package unnamed;

public class na0 extends StretchViewportAdapter {
    public na0(Scaling scaling, float worldWidth, float worldHeight, f20 camera) { super(scaling, worldWidth, worldHeight, camera); }
}
