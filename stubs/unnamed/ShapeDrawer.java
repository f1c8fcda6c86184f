// Stand-in for the engine's shape renderer: begin/end, shape type and colour kept; draws nothing.
package unnamed;

/**
 * rect and circle draw nothing, unlike libGDX's ShapeRenderer, and a repeated begin does not
 * throw.
 */
public class ShapeDrawer {
    public static class ShapeType {
        public static final ShapeType Filled = new ShapeType(), Line = new ShapeType();

        protected ShapeType() {}
    }

    public boolean drawing, autoShapeType;
    public ShapeType shapeType;
    public final Color color = new Color(1, 1, 1, 1);
    public Object projection;

    public void begin(ShapeType type) { drawing = true; shapeType = type; }
    public void end() { drawing = false; }
    public void setAutoShapeType(boolean auto) { autoShapeType = auto; }
    public void setProjectionMatrix(Object projection) { this.projection = projection; }
    public Color getColor() { return color; }
    public void setColor(Color c) { color.set(c); }
    public void setColor(float r, float g, float b, float a) { color.set(r, g, b, a); }
    public void rect(float x, float y, float width, float height) {}
    public void circle(float x, float y, float radius) {}
    public void dispose() {}
}
