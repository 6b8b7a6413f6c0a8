// Stand-in for Media3's WrappingMediaSource (with its BaseMediaSource and CompositeMediaSource
// parts) under the name media.playback uses: a source that wraps one child source.
package media.playback;

import androidx.annotation.Nullable;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import app.parcel.PendingItem;

import java.util.ArrayList;

public abstract class BaseMediaSource implements MediaSource, MediaSource.MediaSourceCaller {

  protected final MediaSource mediaSource;
  private final ArrayList<MediaSourceCaller> callers = new ArrayList<>();
  @Nullable private Timeline timeline;
  private boolean childPrepared;

  protected BaseMediaSource(MediaSource mediaSource) {
    this.mediaSource = mediaSource;
  }

  /** Returns the id under which this source reports a period of the child source. */
  public abstract MediaPeriodId replacePeriodUid(MediaPeriodId id);

  /** Starts preparing this source; called when its first caller arrives. */
  public abstract void prepareSourceInternal();

  /** Called with each timeline of the child source. */
  public abstract void onSourceTimelineChanged(Timeline timeline);

  /** Releases what this source holds; called when its last caller leaves. */
  public abstract void releaseSourceInternal();

  @Override
  public final void prepareSource(MediaSourceCaller caller) {
    callers.add(caller);
    if (callers.size() == 1) {
      prepareSourceInternal();
    } else if (timeline != null) {
      caller.onSourceInfoRefreshed(this, timeline);
    }
  }

  @Override
  public final void releaseSource(MediaSourceCaller caller) {
    callers.remove(caller);
    if (callers.isEmpty()) {
      releaseSourceInternal();
      resetSourceInternal();
    }
  }

  /** Prepares {@code child} with this source as its caller; {@code id} names it (null for one). */
  protected final void prepareChildSource(@Nullable Object id, MediaSource child) {
    childPrepared = true;
    child.prepareSource(this);
  }

  @Override
  public final void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {
    onSourceTimelineChanged(timeline);
  }

  /** Keeps {@code timeline} as this source's timeline and reports it to every caller. */
  protected final void refreshSourceInfo(Timeline timeline) {
    this.timeline = timeline;
    for (MediaSourceCaller caller : new ArrayList<>(callers)) {
      caller.onSourceInfoRefreshed(this, timeline);
    }
  }

  /** Releases the child source and forgets this source's timeline. */
  public void resetSourceInternal() {
    if (childPrepared) {
      childPrepared = false;
      mediaSource.releaseSource(this);
    }
    timeline = null;
  }

  @Override
  public boolean supportsInitialSeek() {
    return mediaSource.supportsInitialSeek();
  }

  @Nullable
  @Override
  public Timeline getInitialTimeline() {
    return mediaSource.getInitialTimeline();
  }

  @Override
  public PendingItem getMediaItem() {
    return mediaSource.getMediaItem();
  }

  @Override
  public boolean canUpdateMediaItem(PendingItem mediaItem) {
    return mediaSource.canUpdateMediaItem(mediaItem);
  }

  @Override
  public void updateMediaItem(PendingItem mediaItem) {
    mediaSource.updateMediaItem(mediaItem);
  }
}
