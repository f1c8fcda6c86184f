// Stand-in for the OM SDK's weak reference to an obstruction view.
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewInfo extends WeakReference<View> {
    public ViewInfo(View view) {
        super(view);
    }
}
