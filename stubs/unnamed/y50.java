// Stand-in name for the engine 3D vector (alias of Point) whose code reads its x, y as g, h.
package unnamed;

public class y50 extends Point {
    public float g, h, i;

    public y50 l(float x, float y, float z) { g = x; h = y; i = z; set(x, y, z); return this; }
}
