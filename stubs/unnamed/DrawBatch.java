// Stand-in name for the engine sprite batch (alias of SceneStage).
package unnamed;

public class DrawBatch extends SceneStage {
}
