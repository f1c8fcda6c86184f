// Stand-in name for the engine scene action (alias of e60).
package unnamed;

public abstract class SceneAction extends e60 {
}
