/*
 * Holds and broadcasts a consent state: setConsent stores it before notifying listeners, so the
 * field already holds the new value when listeners run.
 */
package unnamed;

public final class AchievementManager extends ListenerBroadcaster<ConsentState> {
    // The last consent state passed to setConsent.
    public ConsentState consent = null;

    public AchievementManager() {
        super("ConsentProvider");
    }

    public final void setConsent(ConsentState consent) {
        this.consent = consent;
        notifyListeners(consent);
    }
}
