// Stand-in for Media3's MaskingMediaPeriod under the name media.playback uses: a period that can
// be handed out before its source is prepared and forwards to the real period once created.
package media.playback;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.exoplayer.LoadingInfo;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.DefaultAllocator;

/**
 * A period that can be handed out before its real period exists. prepare() stores the callback and
 * createPeriod() builds the real period from mediaSource. Whichever of the two runs second starts
 * the real preparation, and callbacks from the real period are passed on as coming from this
 * object.
 */
public final class ModelLoader implements MediaPeriod, MediaPeriodCallback {

  public final MediaPeriodId id;
  public final long preparePositionUs;
  /** The position to prepare from instead of {@link #preparePositionUs}, or C.TIME_UNSET. */
  public long preparePositionOverrideUs = C.TIME_UNSET;
  /**
   * Must be set before createPeriod() runs, which reads it without a null check.
   */
  @Nullable public MediaSource mediaSource;

  private final DefaultAllocator allocator;
  @Nullable private MediaPeriod mediaPeriod;
  @Nullable private MediaPeriodCallback callback;

  public ModelLoader(MediaPeriodId id, DefaultAllocator allocator, long preparePositionUs) {
    this.id = id;
    this.allocator = allocator;
    this.preparePositionUs = preparePositionUs;
  }

  /** Creates the real period in the source under {@code id}, and prepares it if asked to already. */
  public void createPeriod(MediaPeriodId id) {
    // The override wins when set: with preparePositionUs 0 and an override of 5_000_000, the real
    // period is created and prepared at 5 s.
    long positionUs = preparePosition();
    mediaPeriod = mediaSource.createPeriod(id, allocator, positionUs);
    // A non-null callback means prepare() already ran, so the real period is prepared now;
    // otherwise prepare() does it later.
    if (callback != null) {
      mediaPeriod.prepare(this, positionUs);
    }
  }

  /** Releases the real period, if it was created. */
  public void releasePeriod() {
    // Without a real period there is nothing to hand back to the source.
    if (mediaPeriod != null) {
      mediaSource.releasePeriod(mediaPeriod);
    }
  }

  private long preparePosition() {
    return preparePositionOverrideUs != C.TIME_UNSET
        ? preparePositionOverrideUs
        : preparePositionUs;
  }

  @Override
  public void prepare(MediaPeriodCallback callback, long positionUs) {
    // The callback is kept even without a real period so that createPeriod() can prepare later;
    // positionUs is ignored in favour of preparePosition().
    this.callback = callback;
    if (mediaPeriod != null) {
      mediaPeriod.prepare(this, preparePosition());
    }
  }

  @Override
  public void maybeThrowError() {
    // Before the real period exists there is no error to raise.
    if (mediaPeriod != null) {
      mediaPeriod.maybeThrowError();
    }
  }

  /**
   * This and the other plain forwarders may only be called after createPeriod(), since mediaPeriod
   * is read without a null check.
   */
  @Override
  public TrackGroupArray getTrackGroups() {
    return mediaPeriod.getTrackGroups();
  }

  @Override
  public long readDiscontinuity() {
    return mediaPeriod.readDiscontinuity();
  }

  @Override
  public long seekToPosition(long positionUs) {
    return mediaPeriod.seekToPosition(positionUs);
  }

  @Override
  public long seekWithParameters(long positionUs, SeekParameters seekParameters) {
    return mediaPeriod.seekWithParameters(positionUs, seekParameters);
  }

  @Override
  public long selectTracks(
      ExoTrackSelection[] selections,
      boolean[] mayRetainStreamFlags,
      SampleStream[] streams,
      boolean[] streamResetFlags,
      long positionUs) {
    // The first selection at the prepare position starts from the override instead.
    if (preparePositionOverrideUs != C.TIME_UNSET && positionUs == preparePositionUs) {
      positionUs = preparePositionOverrideUs;
      // Clearing the override makes it apply once: with an override of 5 s and preparePositionUs
      // 0, a selection at 0 goes out at 5 s, and a later selection at 0 goes out as 0.
      preparePositionOverrideUs = C.TIME_UNSET;
    }
    return mediaPeriod.selectTracks(
        selections, mayRetainStreamFlags, streams, streamResetFlags, positionUs);
  }

  @Override
  public void discardBuffers(long positionUs, boolean toKeyframe) {
    mediaPeriod.discardBuffers(positionUs, toKeyframe);
  }

  @Override
  public long getBufferedPositionUs() {
    return mediaPeriod.getBufferedPositionUs();
  }

  @Override
  public long getNextLoadPositionUs() {
    return mediaPeriod.getNextLoadPositionUs();
  }

  @Override
  public boolean continueLoading(LoadingInfo loadingInfo) {
    // Before the real period exists no loading can continue, so this reports false instead of
    // forwarding; isLoading() below does the same.
    return mediaPeriod != null && mediaPeriod.continueLoading(loadingInfo);
  }

  @Override
  public boolean isLoading() {
    return mediaPeriod != null && mediaPeriod.isLoading();
  }

  @Override
  public void reevaluateBuffer(long positionUs) {
    mediaPeriod.reevaluateBuffer(positionUs);
  }

  @Override
  public void onPrepared(MediaPeriod mediaPeriod) {
    // Reports this object rather than the real period to the callback stored by prepare(), which
    // must have run.
    callback.onPrepared(this);
  }

  @Override
  public void onContinueLoadingRequested(MediaPeriod source) {
    // Like onPrepared, the request is passed on as coming from this object.
    callback.onContinueLoadingRequested(this);
  }
}
