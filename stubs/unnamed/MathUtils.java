// Stand-in for the engine's MathUtils: random numbers and clamping.
package unnamed;

import java.util.Random;

public class MathUtils {
    public static final Random random = new Random();

    /** A random int from start to end, both included. */
    public static int random(int start, int end) { return start + random.nextInt(end - start + 1); }

    public static boolean randomBoolean() { return random.nextBoolean(); }

    /** True with the given chance (0..1). */
    public static boolean randomBoolean(float chance) { return random.nextFloat() < chance; }

    public static float clamp(float value, float min, float max) { return value < min ? min : value > max ? max : value; }
}
