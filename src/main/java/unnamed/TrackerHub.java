/*
 * Links device volume and foreground state to tracking sessions. A lazily created singleton keeps
 * the latest volume and forwards each change to every active session in the registry. It starts or
 * pauses the view-tree walker as the app enters or leaves the foreground. attach must run before
 * start or stop, since both use the observer that attach creates.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public class TrackerHub implements VolumeListener, ForegroundMonitor.Callback {
	public float volume = 0.0f;

	public static TrackerHub instance;

	public VolumeObserver observer;
	public TrackerRegistry registry;
	public final ObserverFactory observerFactory;
	public final SettingsProvider settingsProvider;

	public TrackerHub(ObserverFactory observerFactory,
					   SettingsProvider settingsProvider) {
		this.observerFactory = observerFactory;
		this.settingsProvider = settingsProvider;
	}

	/**
	 * Retrieves the single instance of this {@code TrackerHub}.
	 *
	 * @return the single instance.
	 */
	public static TrackerHub getInstance() {
		if (instance == null) {
			SettingsProvider settingsProvider = new SettingsProvider();
			ObserverFactory observerFactory = new ObserverFactory();
			instance = new TrackerHub(observerFactory, settingsProvider);
		}
		return instance;
	}

	@Override
	public void onVolumeChanged(float newVolume) {
		this.volume = newVolume;
		for (AdSessionImpl session : getRegistry().getActiveItems()) {
			session.getStatePublisher().setDeviceVolume(newVolume);
		}
	}

	@Override
	public void onForegroundChanged(boolean inForeground) {
		if (inForeground) {
			ViewTreeWalker.getInstance()
					.start();
		} else {
			ViewTreeWalker.getInstance().pause();
		}
	}

	public void attach(Context context) {
		RatioCalculator calculator = settingsProvider.getCalculator();
		// A Handler built without a looper argument binds to the calling thread's looper, so
		// attach must run on a thread that has one.
		observer = observerFactory.create(new Handler(), context, calculator, this);
	}

	public void start() {
		// The callback is set before the monitor starts so the first foreground change reaches
		// this hub.
		ForegroundMonitor.getInstance().setCallback(this);
		ForegroundMonitor.getInstance().start();
		ViewTreeWalker.getInstance().start();
		observer.start();
	}

	public void stop() {
		ViewTreeWalker.getInstance().stop();
		ForegroundMonitor.getInstance()
				.stop();
		observer.stop();
	}

	/**
	 * Returns the current volume of the device.
	 *
	 * @return the current volume as a float.
	 */
	public float getVolume() {
		return volume;
	}

	public final TrackerRegistry getRegistry() {
		if (registry == null) {
			registry = TrackerRegistry.getInstance();
		}
		return registry;
	}
}
