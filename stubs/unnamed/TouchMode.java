// Stand-in name for the engine touchable setting (alias of Touchable).
package unnamed;

public class TouchMode extends Touchable {
    protected TouchMode() {}
}
