// Stand-in name for the engine click listener (alias of c80).
package unnamed;

public class TapListener extends c80 {
}
