// Stand-in for the engine's global access point under its second name; the handles are Engine's.
package unnamed;

public class Gdx extends Engine {
}
