// Stand-in for the rating-dialog library: only its Listener type, which GameView extends (no member of it is called).
package unnamed;

public class RatingDialog {
    public interface Listener {
    }
}
