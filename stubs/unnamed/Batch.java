// Stand-in for the engine's sprite batch: begin/end state, colour and blend settings kept; draws nothing.
package unnamed;

public class Batch {
    public boolean drawing;
    public final Color color = new Color(1, 1, 1, 1);
    public int blendSrc, blendDst;
    public Object projection;

    /**
     * libGDX's begin() throws IllegalStateException when already drawing, and end() when not
     * drawing; this stub checks neither.
     */
    public void begin() { drawing = true; }
    public void end() { drawing = false; }
    public Color getColor() { return color; }
    public void setColor(float r, float g, float b, float a) { color.set(r, g, b, a); }
    public void setColor(Color c) { color.set(c); }
    public void setBlendFunction(int src, int dst) { blendSrc = src; blendDst = dst; }
    public void setProjectionMatrix(Object projection) { this.projection = projection; }
    public void draw(GLTexture texture, float x, float y) {}
    public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {}
    public void drawRegion(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {}
    public void dispose() {}
}
