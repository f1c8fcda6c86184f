package unnamed;

/**
 * {@link BaseEvent} implementation for transmitting CCPA (California Consumer Privacy Act)
 * user's decision on information disclosure.
 */
public final class CcpaOptOutAction extends BaseEvent {

	public CcpaOptOutAction(JsonSerializable value) {
		super(value);
	}

	/**
	 * Sends an event to update the user's CCPA OPT_OUT decision.
	 *
	 * @param isOptOut the user's decision
	 */
	public static void optOut(boolean isOptOut) {
		// Dispatch a CcpaOptOutAction event.
		EventBus.getInstance().post(new CcpaOptOutAction(new CcpaOptOutAttribute(isOptOut)));
	}

	@Override
	public final EventType getType() {
		// The type subscribers use to recognise this event. optOut wraps the decision in a
		// CcpaOptOutAttribute and posts it on the shared EventBus.
		return EventType.CCPA_OPTOUT;
	}
}
