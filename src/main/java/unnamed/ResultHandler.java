/*
 * Passes data reports to a listener on the main thread. A message with what 1 carries a LongPair
 * whose two values go to onDataReceived. Any other code goes to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ResultHandler extends Handler {
  public final DataListener listener;

  public ResultHandler(DataListener listener) {
    // Ensure callbacks are delivered on the main thread.
    super(Looper.getMainLooper());
    this.listener = listener;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        // With no listener, a code 1 message is dropped without reading its payload.
        if (listener != null) {
          LongPair bytesAndTime = (LongPair) msg.obj;
          listener.onDataReceived(bytesAndTime.first, bytesAndTime.second);
        }
        break;
      default:
        super.handleMessage(msg);
    }
  }
}
