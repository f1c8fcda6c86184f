// Stand-in for the wrapper around the engine's preferences that ObjectFactory builds: holds the prefs it wraps.
package unnamed;

public class PrefsWrapper {
    public final GamePrefs prefs;

    public PrefsWrapper(GamePrefs prefs) { this.prefs = prefs; }

    public static PrefsWrapper of(GamePrefs prefs) { return new PrefsWrapper(prefs); }
}
