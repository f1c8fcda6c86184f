// Stand-in for the engine's Application: holds the game listener, posted runnables and prefs, and steps one frame.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EngineApp {
    public final BaseGame listener;
    /** Run by exit(); the Android backend finishes its activity here. */
    public Runnable onExit;
    private final List<Runnable> posted = new ArrayList<>();
    private final Map<String, GamePrefs> prefs = new HashMap<>();

    public EngineApp(BaseGame listener) {
        this.listener = listener;
    }

    public BaseGame getScreen() { return listener; }

    public BaseGame getApplicationListener() { return listener; }

    public BaseGame getListener() { return listener; }

    public void postRunnable(Runnable r) {
        synchronized (posted) { posted.add(r); }
    }

    public GamePrefs getPreferences(String name) {
        synchronized (prefs) {
            return prefs.computeIfAbsent(name, n -> new GamePrefs(Engine.files.local(".prefs/" + n).file()));
        }
    }

    public EngineGraphics getGraphics() { return Engine.graphics; }

    public void exit() {
        // Runs the hook at once; libGDX ends the app after the current frame.
        if (onExit != null) onExit.run();
    }

    /** One frame: posted runnables, then due timer tasks, then the listener's render(). */
    public void step(float delta) {
        Engine.graphics.deltaTime = delta;
        List<Runnable> now;
        synchronized (posted) { now = new ArrayList<>(posted); posted.clear(); }
        for (Runnable r : now) r.run();
        DelayTimer.advance(delta);
        listener.render();
    }
}
