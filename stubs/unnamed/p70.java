// Stand-in name for the engine group/table (alias of Panel).
package unnamed;

public class p70 extends Panel {
    public p70() {}
    public p70(UiSkin skin) { super(skin); }
}
