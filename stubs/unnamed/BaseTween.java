// Stand-in for the tween engine's BaseTween under its second name.
package unnamed;

public abstract class BaseTween<T> extends ActionEvent<T> {
}
