// Stand-in for the OM SDK's volume observer factory: builds the tree's VolumeObserver.
package unnamed;

import android.content.Context;
import android.os.Handler;

public class ObserverFactory {
    public VolumeObserver create(Handler handler, Context context, RatioCalculator calculator, VolumeListener listener) {
        return new VolumeObserver(handler, context, calculator, listener);
    }
}
