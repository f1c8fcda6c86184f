// Stand-in for the transport runtime's copy of Dagger's Preconditions: delegates to dagger.internal.Preconditions.
package unnamed;

import dagger.internal.Preconditions;

public final class zv0 {
    public static <T> T c(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
