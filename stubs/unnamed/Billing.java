// Stand-in for the store's billing service: nothing is bought here, so a purchase answers "not bought" unless a test's own call granted the product.
package unnamed;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class Billing {
    public interface Listener {
        void onResult(String sku, boolean bought);
    }

    private static final Set<String> owned = new HashSet<>();

    /** For tests only: the product counts as bought from now on. */
    public static void grant(String sku) {
        owned.add(sku);
    }

    public void purchase(Activity activity, String sku, Listener listener) {
        listener.onResult(sku, owned.contains(sku));
    }
}
