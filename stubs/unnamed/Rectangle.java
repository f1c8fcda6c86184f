// Stand-in for the engine's rectangle: x, y, width, height and a point test.
package unnamed;

public class Rectangle {
    public float x, y, width, height;

    public Rectangle set(float x, float y, float width, float height) { this.x = x; this.y = y; this.width = width; this.height = height; return this; }

    public boolean contains(float px, float py) { return px >= x && px <= x + width && py >= y && py <= y + height; }
}
