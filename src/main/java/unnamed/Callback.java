package unnamed;

/**
 * A step to run once something has finished (a delay, a tween, a dialog button).
 */
public interface Callback extends DoneCallback {
}
