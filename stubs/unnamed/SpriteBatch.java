// Stand-in name for the engine sprite batch (alias of p20).
package unnamed;

public class SpriteBatch extends p20 {
}
