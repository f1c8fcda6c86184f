// Stand-in for the engine's pixmap: a width and height with format, blending and colour kept; paints nothing.
package unnamed;

public class Pixmap {
    public static class Format {
        public static final Format Alpha = new Format(), RGBA8888 = new Format(), RGB888 = new Format();

        protected Format() {}
    }

    public static class Blending {
        public static final Blending None = new Blending(), SourceOver = new Blending();

        protected Blending() {}
    }

    public final int width, height;
    public final Format format;
    public Blending blending = Blending.SourceOver;
    public final Color color = new Color();

    public Pixmap(int width, int height, Format format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void setBlending(Blending blending) { this.blending = blending; }
    public void setColor(Color color) { this.color.set(color); }
    /**
     * This paints nothing, unlike the engine's Pixmap, which fills all its pixels with the set
     * colour.
     */
    public void fill() {}
    public void dispose() {}
}
