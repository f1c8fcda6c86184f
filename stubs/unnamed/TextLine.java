// Stand-in for the engine's glyph layout: the text's box, with no glyph metrics (width 0, height the font's line height).
package unnamed;

public class TextLine {
    public float width, height;
    public CharSequence text;

    public TextLine(TextFont font, CharSequence text) {
        this.text = text;
        height = font == null ? 0 : font.lineHeight;
    }
}
