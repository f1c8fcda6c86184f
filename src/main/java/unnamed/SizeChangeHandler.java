package unnamed;

public final class SizeChangeHandler implements ResultCallback {

    /**
     * The value must be a StatePair, or the cast throws ClassCastException; only the two state
     * ints are forwarded.
     */
    @Override
    public final void onResult(Object value) {
        StatePair statePair = (StatePair) value;

        int previousState = statePair.previous.state;
        int currentState = statePair.current.state;

        AppStateEvent appStateEvent = new AppStateEvent(previousState, currentState);
        SizeEvent sizeEvent = new SizeEvent(appStateEvent);
        // The event goes to the shared EventBus instance, not back to the caller.
        EventBus.getInstance().post(sizeEvent);
    }
}
