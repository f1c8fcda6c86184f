package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

/**
 * The {@code VolumeObserver} class listens to system volume changes.
 *
 * <p>To start the volume observer, call the {@link #start()} method.
 * To stop the observer,call the {@link #stop()}.
 */
public final class VolumeObserver extends ContentObserver {
	/**
	 * Last ratio reported to the listener; onChange compares new readings against it.
	 */
	public float volume;

	public final Context context;
	public final AudioManager audioManager;
	public final RatioCalculator volumeCalculator;
	public final VolumeListener volumeListener;

	/**
	 * Creates a {@link VolumeObserver} with the specified arguments.
	 *
	 * @param handler      the thread handler. Can be {@code null}.
	 * @param context      the application context.
	 * @param calculator   the {@link RatioCalculator} for factoring in the volume ratio.
	 * @param listener     the {@link VolumeListener} that receives the volume event.
	 */
	public VolumeObserver(Handler handler, Context context, RatioCalculator calculator, VolumeListener listener) {
		super(handler);
		this.context = context;
		this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		this.volumeCalculator = calculator;
		this.volumeListener = listener;
	}

	/**
	 * Start observing system volume changes. This method also notifies the specified
	 * {@link VolumeListener} of the initial volume.
	 */
	public void start() {
		// Read and reported before registering, so the listener gets the starting volume even if
		// no setting ever changes.
		this.volume = currentVolume();
		notifyVolumeListener();
		// Watches all of Settings.System and its descendants, so onChange also fires for changes
		// unrelated to volume; isVolumeChanged filters those out.
		context.getContentResolver()
				.registerContentObserver(Settings.System.CONTENT_URI, true, this);
	}

	public final boolean isVolumeChanged(float newVolume) {
		// Exact float comparison: a settings change that yields the same ratio is not reported.
		return newVolume != this.volume;
	}

	/**
	 * Stop observing volume changes.
	 */
	public void stop() {
		context.getContentResolver()
				.unregisterContentObserver(this);
	}

	public final float currentVolume() {
		int raw = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		return this.volumeCalculator.computeRatio(raw, max);
	}

	public final void notifyVolumeListener() {
		this.volumeListener.onVolumeChanged(this.volume);
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		float currentVolume = currentVolume();
		if (isVolumeChanged(currentVolume)) {
			this.volume = currentVolume;
			notifyVolumeListener();
		}
	}
}
