// Stand-in name for the engine scene action (alias of SceneAction).
package unnamed;

public abstract class SequenceAction extends SceneAction {
}
