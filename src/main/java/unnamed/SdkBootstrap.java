/*
 * Static front for one shared AdSdk: initialize passes it the application context, and isReady
 * asks whether it is initialized.
 */
package unnamed;

import android.content.Context;

public final class SdkBootstrap {

  public static AdSdk delegate = new AdSdk();

  public static void initialize(Context context) {
    delegate.initialize(context.getApplicationContext());
  }

  public static boolean isReady() {
    return delegate.isInitialized();
  }
}
