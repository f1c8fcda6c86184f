package unnamed;

public final class SizeChangeHandler implements ResultCallback {

    /**
     * The value must be a StatePair, or the cast throws ClassCastException; only the two state
     * ints are forwarded.
     */
    @Override
    public final void onResult(Object value) {
        StatePair statePair = (StatePair) value;
        // The event goes to the shared EventBus instance, not back to the caller.
        EventBus.getInstance().post(new SizeEvent(new AppStateEvent(statePair.previous.state, statePair.current.state)));
    }
}
