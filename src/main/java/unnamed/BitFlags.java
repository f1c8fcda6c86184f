/*
 * Wraps bitwise OR and AND on int flags in static helpers marked to silence Android lint's
 * WrongConstant check, so callers get plain int results.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.Gravity;

//solves the bitwise-operation lint error
public final class BitFlags {
    @SuppressLint("WrongConstant")
    public static int combine(int flags, int first, int second) {
        return flags | first | second;
    }

    public static int fromFlag(int flags) {
        return combine(flags, 0, 0);
    }

    @SuppressLint("WrongConstant")
    public static int getHorizontalGravity(int gravity) {
        return gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    @SuppressLint("WrongConstant")
    public static int isFlagSet(int flags) {
        // Returns 0x20 when that bit is set in flags and 0 otherwise, not a boolean.
        return flags & 0x20;
    }
    
}
