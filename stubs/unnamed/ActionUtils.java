// Stand-in name for the engine action factories (alias of ActorActions).
package unnamed;

public class ActionUtils extends ActorActions {
}
