// Stand-in for the minified Media3 name player.MediaItemTimeline: TimelineWithUpdatedMediaItem,
// a timeline whose windows report an updated media item.
package player;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ForwardingTimeline;
import androidx.media3.exoplayer.source.TimelineWithUpdatedMediaItem;

import app.parcel.PendingItem;

public final class MediaItemTimeline extends ForwardingTimeline {

  public MediaItemTimeline(Timeline timeline, PendingItem mediaItem) {
    super(new TimelineWithUpdatedMediaItem(timeline, mediaItem.mediaItem));
  }
}
