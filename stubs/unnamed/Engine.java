// Stand-in for the engine's global access point (Gdx): static handles to the app, graphics, input, files, GL and net.
package unnamed;

import java.io.File;

public class Engine {
    public static EngineApp app, instance, current;
    public static EngineGraphics graphics, renderer;
    public static EngineInput input;
    public static EngineFiles files, assets;
    public static EngineGL gl, newApi, legacyApi;
    public static EngineNet net;

    /** Sets up every handle for one game: its listener and the directory that holds local files. */
    public static EngineApp setup(BaseGame listener, File localRoot) {
        app = instance = current = new EngineApp(listener);
        graphics = renderer = new EngineGraphics();
        input = new EngineInput();
        files = assets = new EngineFiles(localRoot);
        gl = newApi = legacyApi = new EngineGL();
        net = new EngineNet();
        DelayTimer.clear();
        return app;
    }
}
