// Stand-in name for the engine sprite batch (alias of Batch).
package unnamed;

public class SpriteBatch extends Batch {
}
