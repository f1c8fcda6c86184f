// Stand-in name for the engine text label (alias of TextNode).
package unnamed;

public class TeamLabel extends TextNode {
    public TeamLabel(CharSequence text, LabelStyle style) { super(text, style); }
}
