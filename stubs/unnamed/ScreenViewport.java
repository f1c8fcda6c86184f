// Stand-in name for the engine camera (alias of f20).
package unnamed;

public class ScreenViewport extends f20 {
}
