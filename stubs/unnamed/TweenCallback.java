// Stand-in for the tween engine's TweenCallback under its class name: hands the event on to onEvent(int, BaseTween).
package unnamed;

public abstract class TweenCallback implements ActionCallback {
    @Override
    public void onDone(int type, ActionEvent<?> source) { onEvent(type, (BaseTween<?>) source); }

    /**
     * This stub gives an empty default; onEvent is abstract in the tween engine.
     */
    public void onEvent(int type, BaseTween<?> source) {}
}
