// Stand-in for the turn banner fade: each draw advances it by the frame time; finished once it has faded out (after FADE_TIME seconds); draws nothing.
package unnamed;

public class BannerFade {
    public static final float FADE_TIME = 1f;

    public final float x, y;
    public final boolean horizontal;
    public float elapsed;
    public boolean finished;

    public BannerFade(float x, float y, boolean horizontal) {
        this.x = x;
        this.y = y;
        this.horizontal = horizontal;
    }

    public void draw(Batch batch) {
        elapsed += Engine.graphics.getDeltaTime();
        finished = elapsed >= FADE_TIME;
    }
}
