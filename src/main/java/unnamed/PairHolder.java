/*
 * Builds a primary tracker and a secondary tracker that wraps it, and exposes both as AdTracker.
 */
package unnamed;

public class PairHolder {
    public final PrimaryTracker primary;
    public final SecondaryTracker secondary;

    public PairHolder() {
        this.primary = new PrimaryTracker();
        // The secondary takes the primary, so the primary must be created first.
        this.secondary = new SecondaryTracker(this.primary);
    }

    public AdTracker getSecondary() {
        return this.secondary;
    }

    public AdTracker getPrimary() {
        return this.primary;
    }
}
