// Stand-in for the engine's 3D vector: x, y, z.
package unnamed;

public class Point {
    public float x, y, z;

    public Point set(float x, float y, float z) { this.x = x; this.y = y; this.z = z; return this; }
}
