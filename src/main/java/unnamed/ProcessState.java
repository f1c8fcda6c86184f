/*
 * Process states, each paired with an int code: -1, 0 or 1.
 */
package unnamed;

public enum ProcessState {
  UNKNOWN(-1),
  FOREGROUND(0),
  BACKGROUND(1);

  public int code;

  private ProcessState(int code) {
    this.code = code;
  }
}
