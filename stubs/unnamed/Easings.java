// Stand-in for the tween engine's TweenEquations: named easings that tweens take; motion stays linear.
package unnamed;

public class Easings {
    public static final Easings easeOut = new Easings();
}
