package unnamed;

/**
 * Only a static entry point for building a PrefsWrapper from GamePrefs.
 */
public abstract class ObjectFactory {

    public static PrefsWrapper create(GamePrefs gamePrefs) {
        return PrefsWrapper.of(gamePrefs);
    }
}
