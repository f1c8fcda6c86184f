// Stand-in name for the engine touchable setting (alias of TouchMode).
package unnamed;

public class m60 extends TouchMode {
    private m60() {}
}
