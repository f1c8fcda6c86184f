package unnamed;

public final class EventDispatcher {
    public Dispatcher dispatcher = new Dispatcher();

    /**
     * Every frame goes to the single Dispatcher held in the public field.
     */
    public final void dispatch(Frame frame) {
        this.dispatcher.route(frame);
    }
}
