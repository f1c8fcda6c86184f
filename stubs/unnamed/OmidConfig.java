// Stand-in for the OM SDK's debug switch: whether OmidLogger writes info and plain error messages.
package unnamed;

public final class OmidConfig {
    public static boolean enabled = false;
}
