package unnamed;

/**
 * Broadcasts the user's CCPA opt-out decision as a {@link PrivacyConsent}.
 */
public final class TutorialManager extends ListenerBroadcaster<PrivacyConsent> {
	public TutorialManager() {
		// The name this broadcaster is created with.
		super("CcpaProvider");
	}

	/**
	 * Sets the user's CCPA opt-out decision.
	 *
	 * @param optOut if {@code true}, opts out the user
	 */
	public final void setOptOut(boolean optOut) {
		// true maps to OPT_OUT and false to OPT_IN. Every call notifies listeners, even when the
		// choice is unchanged.
		final PrivacyConsent consent =
				new PrivacyConsent(
						optOut
								? PrivacyConsent.ConsentOption.OPT_OUT
								: PrivacyConsent.ConsentOption.OPT_IN);
		notifyListeners(consent);
	}
}
