/*
 * Two ad formats, each carrying the lowercase label that toString returns.
 */
package unnamed;

public enum AdFormat {
    GENERIC("generic"),
    VIDEO("video");

    public final String label;

    private AdFormat(final String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
