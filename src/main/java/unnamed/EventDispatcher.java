package unnamed;

public final class EventDispatcher {
    public Dispatcher dispatcher = new Dispatcher();

    /**
     * Every frame goes to the single Dispatcher held in the public field.
     */
    public final void dispatch(Frame frame) {
        this.dispatcher.route(frame);
    }

    /** Runs the task later; tasks run one at a time in the order submitted (AsyncTask's serial executor). */
    public final void submit(JsonTask task) {
        task.execute();
    }
}
