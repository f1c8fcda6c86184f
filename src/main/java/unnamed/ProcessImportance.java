/*
 * Three importance levels, each paired with an int code: -1, 0 and 2.
 */
package unnamed;

public enum ProcessImportance {
    UNKNOWN(-1), FOREGROUND(0), BACKGROUND(2);

    public int value;

    ProcessImportance(int value) {
        this.value = value;
    }
}
