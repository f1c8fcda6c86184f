// Stand-in name for the engine group/table (alias of Stage).
package unnamed;

public class Panel extends Stage {
    public Panel() {}
    public Panel(UiSkin skin) { super(skin); }
}
