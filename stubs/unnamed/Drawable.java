// Stand-in name for the engine drawable (alias of Paintable).
package unnamed;

public interface Drawable extends Paintable {
}
