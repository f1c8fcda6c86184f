// Stand-in for the engine's 2D vector: x, y.
package unnamed;

public class PlanePoint {
    public float x, y;

    public PlanePoint set(float x, float y) { this.x = x; this.y = y; return this; }
}
