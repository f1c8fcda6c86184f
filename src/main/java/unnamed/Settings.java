/*
 * Three static values with plain getters; they read null, false and 0 until assigned.
 */
package unnamed;

public final class Settings {
  public static String name;
  public static boolean enabled;
  public static int count;

  public static int getCount() {
    return count;
  }

  public static String getName() {
    return name;
  }

  public static boolean isEnabled() {
    return enabled;
  }
}
