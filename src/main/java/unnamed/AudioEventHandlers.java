/*
 * Static handlers for audio playback events, each taking a listener plus event details; every
 * method body is empty, so each call ignores all of its arguments and returns at once.
 */
package unnamed;

public final class AudioEventHandlers {

  public static void onAudioEnabled(com.applovin.exoplayer2.b.g listener, com.applovin.exoplayer2.c.e decoderCounters) {
    // Do nothing.
  }

  public static void onAudioDecoderInitialized(
      com.applovin.exoplayer2.b.g listener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    // Do nothing.
  }

  /**
   * Two-argument form of the input-format-changed event; the overload below also receives a
   * decoder reuse evaluation, and both leave the listener untouched.
   */
  @Deprecated
  public static void onAudioInputFormatChangedLegacy(com.applovin.exoplayer2.b.g listener,
      com.applovin.exoplayer2.v format) {
    // Do nothing.
  }

  public static void onAudioCodecError(com.applovin.exoplayer2.b.g listener, Exception exception) {
    // Do nothing.
  }

  public static void onAudioSinkError(com.applovin.exoplayer2.b.g listener, Exception exception) {
    // Do nothing.
  }

  public static void onAudioDisabled(com.applovin.exoplayer2.b.g listener, com.applovin.exoplayer2.c.e decoderCounters) {
    // Do nothing.
  }

  public static void onAudioPositionAdvancing(com.applovin.exoplayer2.b.g listener, long playoutStartSystemTimeMs) {
    // Do nothing.
  }

  /**
   * Underrun reports the buffer size in both raw units and milliseconds plus the time since the
   * last feed; all three are discarded.
   */
  public static void onAudioUnderrun(
      com.applovin.exoplayer2.b.g listener,
      int bufferSize,
      long bufferSizeMs,
      long elapsedSinceLastFeedMs) {
    // Do nothing.
  }

  public static void onAudioDecoderReleased(com.applovin.exoplayer2.b.g listener, String decoderName) {
    // Do nothing.
  }

  public static void onAudioSkipSilenceChanged(com.applovin.exoplayer2.b.g listener, boolean skipSilenceEnabled) {
    // Do nothing.
  }

  public static void onAudioInputFormatChanged(
      com.applovin.exoplayer2.b.g listener, com.applovin.exoplayer2.v format, com.applovin.exoplayer2.c.h decoderReuseEvaluation) {
    // Do nothing.
  }
}
