// Stand-in for the OM SDK's JSON helper setup: keeps the context it is given.
package unnamed;

import android.content.Context;

public final class JsonUtils {
    public static Context context;

    public static void initialize(Context context) {
        JsonUtils.context = context;
    }
}
