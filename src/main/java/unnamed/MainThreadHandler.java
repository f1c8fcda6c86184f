/*
 * Handles messages on the main looper. For what 1, it passes MessageData's first and second fields
 * to the callback, or drops the message if the callback is null. Other codes go to Handler's
 * default handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThreadHandler extends Handler {
	public final MessageCallback callback;

	public MainThreadHandler(MessageCallback callback) {
		super(Looper.getMainLooper());
		this.callback = callback;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			if (callback != null) {
				MessageData data = (MessageData) msg.obj;
				callback.onMessage(data.first, data.second);
			}
			return;
		}
		super.handleMessage(msg);
	}
}
