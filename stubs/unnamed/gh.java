// Stand-in for the tween engine's TweenCallback under its obfuscated name: the event is handed on to a(int, bh).
package unnamed;

public abstract class gh extends TweenCallback {
    @Override
    public void a(int type, BaseTween<?> source) { a(type, (bh<?>) source); }

    public void a(int type, bh<?> source) {}
}
