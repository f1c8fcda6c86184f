// Stand-in for Dagger's Preconditions: null checks that throw with the given message; b, c and a are the transport runtime's R8 names.
package unnamed;

public class Preconditions {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    public static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
        if (requirement == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    public static <T> T b(T reference) { return checkNotNull(reference); }

    public static <T> T c(T reference, String errorMessage) { return checkNotNull(reference, errorMessage); }

    public static <T> void a(T requirement, Class<T> clazz) { checkBuilderRequirement(requirement, clazz); }
}
