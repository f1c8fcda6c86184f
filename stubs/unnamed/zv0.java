// Stand-in for Dagger's Preconditions under the transport runtime's R8 name: delegates to dagger.internal.Preconditions.
package unnamed;

import dagger.internal.Preconditions;

public final class zv0 {
    public static <T> T b(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T c(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static <T> void a(T requirement, Class<T> clazz) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }
}
