// Stand-in for Media3's MaskingMediaSource.MaskingTimeline under the name media.playback uses: a
// timeline that reports the replaced window and period UIDs under the placeholder UIDs.
package media.playback;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MaskingMediaSource;

import java.util.Objects;

public final class Loader extends Timeline {

  /** The period UID of a placeholder timeline (the one Media3's placeholder timeline reports). */
  public static final Object PLACEHOLDER_PERIOD_UID =
      new MaskingMediaSource.PlaceholderTimeline(MediaItem.EMPTY).getUidOfPeriod(0);

  public final Timeline timeline;
  @Nullable public final Object replacedWindowUid;
  @Nullable public final Object replacedPeriodUid;

  public Loader(
      Timeline timeline, @Nullable Object replacedWindowUid, @Nullable Object replacedPeriodUid) {
    this.timeline = timeline;
    this.replacedWindowUid = replacedWindowUid;
    this.replacedPeriodUid = replacedPeriodUid;
  }

  /** Fills {@code window} with the window at {@code windowIndex}, as {@link #getWindow} does. */
  public Window getWindowWithPosition(
      int windowIndex, Window window, long defaultPositionProjectionUs) {
    return getWindow(windowIndex, window, defaultPositionProjectionUs);
  }

  @Override
  public int getWindowCount() {
    return timeline.getWindowCount();
  }

  @Override
  public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
    timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    if (Objects.equals(window.uid, replacedWindowUid)) {
      window.uid = Window.SINGLE_WINDOW_UID;
    }
    return window;
  }

  @Override
  public int getPeriodCount() {
    return timeline.getPeriodCount();
  }

  @Override
  public Period getPeriod(int periodIndex, Period period, boolean setIds) {
    timeline.getPeriod(periodIndex, period, setIds);
    if (setIds && Objects.equals(period.uid, replacedPeriodUid)) {
      period.uid = PLACEHOLDER_PERIOD_UID;
    }
    return period;
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    if (PLACEHOLDER_PERIOD_UID.equals(uid) && replacedPeriodUid != null) {
      uid = replacedPeriodUid;
    }
    return timeline.getIndexOfPeriod(uid);
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    Object uid = timeline.getUidOfPeriod(periodIndex);
    return Objects.equals(uid, replacedPeriodUid) ? PLACEHOLDER_PERIOD_UID : uid;
  }
}
