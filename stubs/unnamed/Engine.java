// Stand-in for the engine's global access point (Gdx): static handles to the app, graphics, input, files, GL and net.
package unnamed;

import java.io.File;

public class Engine {
    public static EngineApp app, instance, current, a;
    public static EngineGraphics graphics, renderer;
    public static EngineInput input, d;
    public static EngineFiles files, assets, e;
    public static EngineGL gl, g, newApi, legacyApi;
    public static EngineNet f;

    /** Sets up every handle for one game: its listener and the directory that holds local files. */
    public static EngineApp setup(BaseGame listener, File localRoot) {
        app = instance = current = a = new EngineApp(listener);
        graphics = renderer = new EngineGraphics();
        input = d = new EngineInput();
        files = assets = e = new EngineFiles(localRoot);
        gl = g = newApi = legacyApi = new EngineGL();
        f = new EngineNet();
        DelayTimer.clear();
        return app;
    }
}
