// Stand-in for the engine's font cache: keeps text, position and colour as one layout line; draws nothing.
package unnamed;

public class TextCache {
    public final TextFont font;
    public final ActorArray<TextLine> lines = new ActorArray<>();
    public final ColorValue color = new ColorValue(1, 1, 1, 1);
    public float x, y;

    public TextCache(TextFont font) {
        this.font = font;
    }

    public ActorArray<TextLine> getLines() { return lines; }
    public void setText(CharSequence text, float x, float y) {
        lines.clear();
        lines.add(new TextLine(font, text));
        setPosition(x, y);
    }
    public void setPosition(float x, float y) { this.x = x; this.y = y; }
    public void setColor(ColorValue c) { color.set(c); }
    /**
     * This is the same as setColor here, while the engine's tint multiplies each glyph's colour.
     */
    public void tint(ColorValue c) { setColor(c); }
    public void draw(DrawBatch batch, float alpha) {}
}
