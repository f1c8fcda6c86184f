// Stand-in name for the engine sprite batch (alias of SpriteBatch).
package unnamed;

public class SceneStage extends SpriteBatch {
}
