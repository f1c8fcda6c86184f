// Stand-in for the tween engine's TweenCallback: onEvent hands on to onDone, so whichever the code overrides runs.
package unnamed;

public interface ActionCallback {
    default void onEvent(int type, ActionEvent<?> source) { onDone(type, source); }

    default void onDone(int type, ActionEvent<?> source) {}
}
