// Stand-in for the tween engine's TweenCallback under its class name: hands the event on to onEvent(int, BaseTween), then a(int, BaseTween).
package unnamed;

public abstract class TweenCallback implements ActionCallback {
    @Override
    public void a(int type, ActionEvent<?> source) { onEvent(type, (BaseTween<?>) source); }

    public void onEvent(int type, BaseTween<?> source) { a(type, source); }

    public void a(int type, BaseTween<?> source) {}
}
