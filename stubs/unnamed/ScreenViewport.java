// Stand-in name for the engine camera (alias of OrthographicCamera).
package unnamed;

public class ScreenViewport extends OrthographicCamera {
}
