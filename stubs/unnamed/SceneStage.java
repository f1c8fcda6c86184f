// Stand-in name for the engine sprite batch (alias of z20).
package unnamed;

public class SceneStage extends z20 {
}
