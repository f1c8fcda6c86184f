// Stand-in name for the engine text label (alias of TeamLabel).
package unnamed;

public class h70 extends TeamLabel {
    public h70(CharSequence text, a style) { super(text, style); }
}
