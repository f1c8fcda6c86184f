// Stand-in for the engine's bitmap font: reads the .fnt file's line height and page image; colour kept; draws no glyphs.
package unnamed;

public class TextFont {
    public final Color color = new Color(1, 1, 1, 1);
    public float lineHeight;
    public TextureRegion region;

    public TextFont() {}

    public TextFont(FileEntry fntFile) {
        for (String line : fntFile.readString().split("\r?\n")) {
            if (line.startsWith("common ")) lineHeight = Float.parseFloat(value(line, "lineHeight"));
            if (line.startsWith("page ") && region == null) region = new SpriteSheet(new Texture(fntFile.sibling(value(line, "file").replace("\"", ""))));
        }
        // The game's fonts are TrueType files under .fnt names, with no page: a blank one stands in.
        if (region == null) region = new SpriteSheet(new Texture(new Pixmap(1, 1, Pixmap.Format.RGBA8888)));
    }

    private static String value(String line, String key) {
        for (String part : line.split("\\s+")) if (part.startsWith(key + "=")) return part.substring(key.length() + 1);
        return "0";
    }

    public TextureRegion getRegion() { return region; }
    public Color getColor() { return color; }
    public void setColor(Color c) { color.set(c); }
    public void setTint(Color c) { setColor(c); }
    /**
     * The width stays 0, while the engine's layout measures the text.
     */
    public TextLine draw(Batch batch, CharSequence text, float x, float y) { return new TextLine(this, text); }
    public TextLine draw(Batch batch, CharSequence text, float x, float y, float targetWidth, int align, boolean wrap) { return new TextLine(this, text); }
    public TextLine drawText(Batch batch, CharSequence text, float x, float y) { return draw(batch, text, x, y); }
    public TextLine drawText(Batch batch, CharSequence text, float x, float y, float targetWidth, int align, boolean wrap) { return draw(batch, text, x, y, targetWidth, align, wrap); }
}
