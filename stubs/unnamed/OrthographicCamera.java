// Stand-in for the engine's orthographic camera: keeps its world size and maps screen points (y down) to world points (y up).
package unnamed;

public class OrthographicCamera {
    public float viewportWidth, viewportHeight;
    public final Object combined = new Object();

    /**
     * yDown is ignored here, unlike libGDX, where true flips the y axis.
     */
    public void setToOrtho(boolean yDown, float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    public void update() {}

    /** Screen pixels to world units, y flipped; a camera without size keeps pixels. */
    public Point unproject(Point p) {
        int w = Engine.graphics.getWidth(), h = Engine.graphics.getHeight();
        float vw = viewportWidth == 0 ? w : viewportWidth, vh = viewportHeight == 0 ? h : viewportHeight;
        p.x = w == 0 ? p.x : p.x * vw / w;
        p.y = h == 0 ? vh - p.y : (h - p.y) * vh / h;
        return p;
    }
}
