package unnamed;

/**
 * Each constant carries a lowercase label, and toString returns it, so logging or concatenation
 * yields the label.
 */
public enum ScriptMode {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");

    public final String label;

    /**
     * Constructs a ScriptMode with an associated label.
     *
     * @param label The label associated with the ScriptMode.
     */
    ScriptMode(String label) {
        this.label = label;
    }

    /**
     * Gets the label associated with the ScriptMode.
     *
     * @return A string representing the label.
     */
    @Override
    public String toString() {
        return label;
    }
}
