// Stand-in for Media3's MediaSource under the name media.playback uses: a source of media that
// reports its timeline to its callers and creates the media.playback periods.
package media.playback;

import androidx.annotation.Nullable;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.exoplayer.upstream.DefaultAllocator;

import app.parcel.PendingItem;

public interface MediaSource {

  /** Receives the timeline of a source once it is known and whenever it changes. */
  interface MediaSourceCaller {

    void onSourceInfoRefreshed(MediaSource source, Timeline timeline);
  }

  /** Starts preparing the source; {@code caller} receives its timelines. */
  void prepareSource(MediaSourceCaller caller);

  /** Stops reporting to {@code caller}; the last caller releases the source. */
  void releaseSource(MediaSourceCaller caller);

  /** Whether periods may be created before the timeline is known, to seek into it initially. */
  boolean supportsInitialSeek();

  /** The timeline known before preparation, or null if there is none yet. */
  @Nullable
  Timeline getInitialTimeline();

  PendingItem getMediaItem();

  boolean canUpdateMediaItem(PendingItem mediaItem);

  void updateMediaItem(PendingItem mediaItem);

  MediaPeriod createPeriod(MediaPeriodId id, DefaultAllocator allocator, long startPositionUs);

  void releasePeriod(MediaPeriod mediaPeriod);
}
