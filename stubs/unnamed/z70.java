// Stand-in name for the engine release listener (alias of InputListener2).
package unnamed;

public class z70 extends InputListener2 {
}
