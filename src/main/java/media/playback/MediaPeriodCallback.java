package media.playback;

import androidx.media3.exoplayer.source.SequenceableLoader;

/** Interface for callbacks to be notified of {@link MediaPeriod} events. */
public interface MediaPeriodCallback extends SequenceableLoader.Callback<MediaPeriod> {

  /**
   * Called when the media period is prepared.
   *
   * @param mediaPeriod The prepared media period.
   */
  void onPrepared(MediaPeriod mediaPeriod);
}
