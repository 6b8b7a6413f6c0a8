package media.playback;

/** Interface for callbacks to be notified of {@link MediaPeriod} events. */
public interface MediaPeriodCallback extends SequenceableCallback {

  /**
   * Called when the media period is prepared.
   *
   * @param mediaPeriod The prepared media period.
   */
  void onPrepared(MediaPeriod mediaPeriod);
}
