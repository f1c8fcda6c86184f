/*
 * Declares a setup step that takes an Android Context and may fail with InitException.
 */
package unnamed;

import android.content.Context;

public interface Initializer {
    void initialize(Context ctx) throws InitException;
}
