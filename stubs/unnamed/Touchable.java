// Stand-in for the engine's touchable setting: whether an actor, only its children, or nothing takes touches.
package unnamed;

public class Touchable {
    public static final Touchable enabled = new Touchable(), disabled = new Touchable(), childrenOnly = new Touchable();

    protected Touchable() {}
}
