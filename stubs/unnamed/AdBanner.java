// Stand-in for the native-ad icon: a sprite the size of its background, with its frame; shows at once, draws nothing.
package unnamed;

public class AdBanner extends Scene {
    public final Scene frame;

    public AdBanner(Scene background, Scene frame) {
        super(background);
        this.frame = frame;
    }

    public void fadeIn(float duration, TransformHolder manager) {
        setAlpha(1f);
    }

    public void animateIn(float duration, TransformHolder manager) { fadeIn(duration, manager); }

    public void startAnimation(float duration, TransformHolder manager) { fadeIn(duration, manager); }
}
