// Stand-in for the engine's Interpolation: named curves that the actions take; motion stays linear.
package unnamed;

public class Easing {
    public static final Easing fade = new Easing();
}
