package media.playback;

import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.SequenceableLoader;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

/** A media period that can be prepared, have its tracks selected and be sought. */
public interface MediaPeriod extends SequenceableLoader {

  /**
   * Begins preparation of the period.
   *
   * @param callback A callback to receive updates from the period.
   * @param positionUs The position in microseconds to prepare from.
   */
  void prepare(MediaPeriodCallback callback, long positionUs);

  /** Throws an error that keeps the period from being prepared, if there is one. */
  void maybeThrowError();

  /** Returns the track groups exposed by the period. */
  TrackGroupArray getTrackGroups();

  /** Reads a discontinuity and returns its position in microseconds. */
  long readDiscontinuity();

  /**
   * Seeks to the specified position.
   *
   * @param positionUs The seek position in microseconds.
   * @return The actual position of the period after the seek, in microseconds.
   */
  long seekToPosition(long positionUs);

  /**
   * Returns the position for a seek to {@code positionUs} under the given {@code seekParameters}.
   */
  long seekWithParameters(long positionUs, SeekParameters seekParameters);

  /** Applies the given track selections and returns the resulting position in microseconds. */
  long selectTracks(
      ExoTrackSelection[] selections,
      boolean[] mayRetainStreamFlags,
      SampleStream[] streams,
      boolean[] streamResetFlags,
      long positionUs);

  /** Discards buffered media up to the given position. */
  void discardBuffers(long positionUs, boolean toKeyframe);
}
