// Stand-in for the engine's text label: keeps its text and style; its size is what is set on it; draws nothing.
package unnamed;

public class TextNode extends UiElement {
    public static class LabelStyle {
        public TextFont font;
        public Color fontColor;
        public Paintable background;

        public LabelStyle(TextFont font, Color fontColor) {
            this.font = font;
            this.fontColor = fontColor;
        }
    }

    public static class Style extends LabelStyle {
        public Style(TextFont font, Color fontColor) { super(font, fontColor); }
    }

    public CharSequence text;
    public LabelStyle style;

    public TextNode(CharSequence text, LabelStyle style) {
        this.text = text;
        this.style = style;
    }

    public void setText(CharSequence text) { this.text = text; }
}
