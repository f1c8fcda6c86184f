// Stand-in name for the engine actor (alias of SceneActor).
package unnamed;

public class UiElement extends SceneActor {
}
