/*
 * Holds seven values fixed at construction: a period index, a window index, a Format, an ordinal,
 * a period UID, and a start position and duration in microseconds. It has no methods.
 */
package media.playback;

/** An immutable snapshot of period values. */
public final class TimelineSnapshot {

  public final int periodIndex;
  public final int windowIndex;
  public final androidx.media3.common.Format timeline;
  public final int ordinal;
  public final Object periodUid;
  public final long startPositionUs;
  public final long durationUs;

  public TimelineSnapshot(
      int periodIndex,
      int windowIndex,
      androidx.media3.common.Format timeline,
      int ordinal,
      Object periodUid,
      long startPositionUs,
      long durationUs) {
    this.periodIndex = periodIndex;
    this.windowIndex = windowIndex;
    this.timeline = timeline;
    this.ordinal = ordinal;
    this.periodUid = periodUid;
    this.startPositionUs = startPositionUs;
    this.durationUs = durationUs;
  }
}
