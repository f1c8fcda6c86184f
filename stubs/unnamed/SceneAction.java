// Stand-in name for the engine scene action (alias of Action).
package unnamed;

public abstract class SceneAction extends Action {
}
