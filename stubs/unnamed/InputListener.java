// Stand-in name for the engine scene input listener (alias of InputHandler).
package unnamed;

public class InputListener extends InputHandler {
}
