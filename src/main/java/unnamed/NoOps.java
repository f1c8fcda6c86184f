package unnamed;

/**
 * NoOps  consists exclusively of static methods that do nothing
 */
public final class NoOps {

  /**
   * Does nothing.
   */
  public static void noOp() {}

  /**
   * Only calls noOp, so it has no effect either.
   */
  public static void runNoOp() {
    noOp();
  }
}
