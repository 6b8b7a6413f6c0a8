package media.playback;

/**
 * Names a period of a timeline: its uid, and the sequence number of the window it is played in.
 */
public final class PeriodId {
  public final Object periodUid;
  public final long windowSequenceNumber;

  public PeriodId(Object periodUid, long windowSequenceNumber) {
    this.periodUid = periodUid;
    this.windowSequenceNumber = windowSequenceNumber;
  }
}
