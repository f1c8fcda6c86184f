// Stand-in for the tween engine's Timeline under its third name.
package unnamed;

public class TweenTimeline extends ActionGroup {
}
