// Stand-in name for the engine action factories (alias of Actions).
package unnamed;

public class ActorActions extends Actions {
}
