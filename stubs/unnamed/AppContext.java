// Stand-in for the OM SDK's application-context holder: keeps the context it is given.
package unnamed;

import android.content.Context;

public class AppContext {
    public static final AppContext INSTANCE = new AppContext();
    public Context context;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public void attach(Context context) {
        this.context = context;
    }
}
