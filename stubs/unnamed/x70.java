// Stand-in name for the engine group/table (alias of p70).
package unnamed;

public class x70 extends p70 {
    public x70() {}
    public x70(UiSkin skin) { super(skin); }
}
