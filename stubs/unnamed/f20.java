// Stand-in name for the engine camera (alias of ScreenViewport).
package unnamed;

public class f20 extends ScreenViewport {
}
