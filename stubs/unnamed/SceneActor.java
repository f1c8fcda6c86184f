// Stand-in name for the engine actor (alias of Actor).
package unnamed;

public class SceneActor extends Actor {
}
