package media.playback;

import android.util.Pair;

import app.parcel.PendingItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.Timeline.Period;
import androidx.media3.common.Timeline.Window;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import checks.Log2;

import player.MediaItemTimeline;

import androidx.media3.exoplayer.upstream.DefaultAllocator;

/**
 * Wraps a source so that media periods can be created while it's preparation is still in progress.
 */
public final class DeferredPeriodSource extends BaseMediaSource {

  public final boolean initialSeekEnabled;
  public final Window window;
  public final Period period;

  public Loader timelineState;
  public ModelLoader pendingPeriod;
  public boolean hasRealTimeline;
  public boolean timelineReady;
  public boolean prepareRequested;

  public DeferredPeriodSource(MediaSource source, boolean enableInitialSeek) {
    super(source);
    // Initial seek is on only when the caller asks for it and the wrapped source supports it.
    // Either one alone leaves it off.
    this.initialSeekEnabled = enableInitialSeek && source.supportsInitialSeek();
    window = new Window();
    period = new Period();
    // A source that already has a timeline counts as real and has no replaced UIDs. Otherwise a
    // placeholder timeline built from the media item stands in, under the default window UID and
    // placeholder period UID.
    Timeline timeline = source.getInitialTimeline();
    if (timeline != null) {
      timelineState = new Loader(timeline, null, null);
      hasRealTimeline = true;
    } else {
      PendingItem mediaItem = source.getMediaItem();
      timelineState =
          new Loader(
              new PlaceholderTimeline(mediaItem), Window.SINGLE_WINDOW_UID, Loader.PLACEHOLDER_PERIOD_UID);
    }
  }

  /**
   * Returns a copy of {@code id} in which the replaced period UID is swapped for the placeholder
   * period UID.
   */
  @Override
  public final MediaPeriodId replacePeriodUid(MediaPeriodId id) {
    Object periodUid = id.periodUid;
    // Only the replaced period UID is swapped, and any other UID passes through unchanged. A null
    // replaced UID means nothing is masked.
    if (timelineState.replacedPeriodUid != null
        && timelineState.replacedPeriodUid.equals(periodUid)) {
      periodUid = Loader.PLACEHOLDER_PERIOD_UID;
    }
    return id.copyWithPeriodUid(periodUid);
  }

  /** Prepares the wrapped source right away unless initial seek is enabled. */
  @Override
  public final void prepareSourceInternal() {
    // With initial seek on, preparation waits for createPeriod, so the pending period's start
    // position can be set before the child timeline arrives.
    if (!initialSeekEnabled) {
      prepareRequested = true;
      prepareChildSource(null, mediaSource);
    }
  }

  /**
   * Creates a masking media period. Once the timeline is ready it is forwarded to the wrapped
   * source right away; until then it is kept as the pending period and preparation is requested.
   */
  @Override
  public final ModelLoader createPeriod(
      MediaPeriodId id, DefaultAllocator allocator, long startPositionUs) {
    ModelLoader mediaPeriod =
        new ModelLoader(id, allocator, startPositionUs);
    // A new period must not already be bound to a source.
    Log2.checkState(mediaPeriod.mediaSource == null);
    mediaPeriod.mediaSource = mediaSource;
    if (timelineReady) {
      // Map the placeholder period UID back to the replaced period UID.
      Object periodUidInSource = id.periodUid;
      // This is the reverse of replacePeriodUid, so the wrapped source sees its own period UID.
      if (timelineState.replacedPeriodUid != null
          && periodUidInSource.equals(Loader.PLACEHOLDER_PERIOD_UID)) {
        periodUidInSource = timelineState.replacedPeriodUid;
      }
      mediaPeriod.createPeriod(id.copyWithPeriodUid(periodUidInSource));
    } else {
      // Only one pending period is held, and a later call overwrites it. prepareRequested keeps
      // the child from being prepared twice.
      pendingPeriod = mediaPeriod;
      if (!prepareRequested) {
        prepareRequested = true;
        prepareChildSource(null, mediaSource);
      }
    }
    return mediaPeriod;
  }

  /**
   * Updates the masking timeline from the timeline of the wrapped source and forwards the pending
   * period once its start position could be set.
   */
  @Override
  public final void onSourceTimelineChanged(Timeline timeline) {
    MediaPeriodId idForPreparing = null;
    // Later timelines only re-wrap and keep the replaced UIDs. The pending override position is
    // clamped again against the new period duration.
    if (timelineReady) {
      // Keep the replaced UIDs while taking over the new timeline.
      Loader previousState = timelineState;
      timelineState =
          new Loader(timeline, previousState.replacedWindowUid, previousState.replacedPeriodUid);
      if (pendingPeriod != null) {
        long pendingPositionUs = pendingPeriod.preparePositionOverrideUs;
        setPendingStartPosition(pendingPositionUs);
      }
    } else if (timeline.isEmpty()) {
      if (hasRealTimeline) {
        timelineState =
            new Loader(
                timeline, timelineState.replacedWindowUid, timelineState.replacedPeriodUid);
      } else {
        timelineState = new Loader(timeline, Window.SINGLE_WINDOW_UID, Loader.PLACEHOLDER_PERIOD_UID);
      }
    } else {
      timeline.getWindow(0, window);
      long defaultPositionUs = window.defaultPositionUs;
      Object windowUid = window.uid;
      long startPositionUs;
      if (pendingPeriod != null) {
        // Keep the pending period's position unless it is the previous default position.
        timelineState.getPeriodByUid(pendingPeriod.id.periodUid, period);
        startPositionUs = period.positionInWindowUs + pendingPeriod.preparePositionUs;
        timelineState.getWindowWithPosition(0, window, 0L);
        // A pending position equal to the old default is treated as a request for the default. For
        // example, an old default of 0 and a new default of 5_000_000 start at 5_000_000.
        if (startPositionUs == window.defaultPositionUs) {
          startPositionUs = defaultPositionUs;
        }
      } else {
        startPositionUs = defaultPositionUs;
      }
      Pair<Object, Long> periodPositionUs =
          timeline.getPeriodPositionUs(window, period, 0, startPositionUs);
      Object newPeriodUid = periodPositionUs.first;
      long newStartPositionUs = (long) periodPositionUs.second;
      if (hasRealTimeline) {
        timelineState =
            new Loader(
                timeline, timelineState.replacedWindowUid, timelineState.replacedPeriodUid);
      } else {
        // Before any real timeline, the first window and resolved period UIDs become the replaced
        // UIDs, so placeholders map onto them.
        timelineState = new Loader(timeline, windowUid, newPeriodUid);
      }

      // Because of the short circuit, the period is created only when it exists in the timeline.
      if (pendingPeriod != null && setPendingStartPosition(newStartPositionUs)) {
        MediaPeriodId periodIdInSource = pendingPeriod.id;
        Object periodUidInSource = periodIdInSource.periodUid;
        if (timelineState.replacedPeriodUid != null
            && periodUidInSource.equals(Loader.PLACEHOLDER_PERIOD_UID)) {
          periodUidInSource = timelineState.replacedPeriodUid;
        }
        idForPreparing = periodIdInSource.copyWithPeriodUid(periodUidInSource);
      }
    }
    // Listeners get the new timeline before the deferred period is prepared.
    hasRealTimeline = true;
    timelineReady = true;
    refreshSourceInfo(timelineState);

    if (idForPreparing != null) {
      // Prepare deferred media period with the new period id.
      pendingPeriod.createPeriod(idForPreparing);
    }
  }

  /**
   * Sets the prepare position of the pending period, kept below the period duration. Returns false
   * if the pending period is not in the timeline.
   */
  public final boolean setPendingStartPosition(long positionUs) {
    ModelLoader mediaPeriod =
        pendingPeriod;
    // The caller must ensure pendingPeriod is non-null.
    int index = timelineState.getIndexOfPeriod(mediaPeriod.id.periodUid);
    if (index == -1) {
      return false;
    }
    Period period = this.period;
    timelineState.getPeriod(index, period, false);
    // Clamping is skipped when durationUs equals this constant. Duration 10_000_000 and position
    // 12_000_000 give 9_999_999, and duration 0 gives 0.
    if (period.durationUs != -9223372036854775807L && positionUs >= period.durationUs) {
      positionUs = Math.max(0, period.durationUs - 1);
    }
    mediaPeriod.preparePositionOverrideUs = positionUs;
    return true;
  }

  @Override
  public final void releaseSourceInternal() {}

  @Override
  public final void releasePeriod(MediaPeriod mediaPeriod) {
    ((ModelLoader) mediaPeriod).releasePeriod();
    // pendingPeriod is cleared only when the released period is the pending one.
    if (mediaPeriod == pendingPeriod) {
      pendingPeriod = null;
    }
  }

  @Override
  public final void resetSourceInternal() {
    // hasRealTimeline is kept, so timelines after a re-prepare keep the replaced UIDs.
    timelineReady = false;
    prepareRequested = false;
    super.resetSourceInternal();
  }

  @Override
  public final boolean canUpdateMediaItem(PendingItem mediaItem) {
    return mediaSource.canUpdateMediaItem(mediaItem);
  }

  @Override
  public final void updateMediaItem(PendingItem mediaItem) {
    // The masking timeline is updated before the item reaches the wrapped source. Replaced UIDs
    // survive only once a real timeline was seen.
    if (hasRealTimeline) {
      Loader previousState = timelineState;
      timelineState =
          new Loader(
              new MediaItemTimeline(previousState.timeline, mediaItem),
              previousState.replacedWindowUid,
              previousState.replacedPeriodUid);
    } else {
      timelineState =
          new Loader(
              new PlaceholderTimeline(mediaItem),
              Window.SINGLE_WINDOW_UID,
              Loader.PLACEHOLDER_PERIOD_UID);
    }
    mediaSource.updateMediaItem(mediaItem);
  }
}
