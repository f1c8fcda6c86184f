package unnamed;

/**
 * Told when a dialog has been closed.
 */
public interface DismissListener {
    /**
     * Called after the dialog has closed, not when it is tapped.
     */
    void onDismiss();
}
