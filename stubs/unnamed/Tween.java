// Stand-in for the tween engine's Timeline under the name Tween; timeline factories and builders return this type.
package unnamed;

public class Tween extends TweenTimeline {
}
