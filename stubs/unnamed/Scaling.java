// Stand-in for the engine's viewport scaling modes (only stretch is used).
package unnamed;

public class Scaling {
    public static final Scaling stretch = new Scaling();
}
