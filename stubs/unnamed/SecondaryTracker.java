// Stand-in for the OM SDK's root processor: wraps the view processor it is given; processes nothing.
package unnamed;

public class SecondaryTracker implements AdTracker {
    public final PrimaryTracker child;

    public SecondaryTracker(PrimaryTracker child) {
        this.child = child;
    }
}
