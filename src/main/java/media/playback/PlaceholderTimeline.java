// Stand-in for Media3's MaskingMediaSource.PlaceholderTimeline under the name media.playback uses:
// one dynamic placeholder window and period for a media item whose real timeline is not known yet.
package media.playback;

import androidx.media3.exoplayer.source.ForwardingTimeline;
import androidx.media3.exoplayer.source.MaskingMediaSource;

import app.parcel.PendingItem;

public final class PlaceholderTimeline extends ForwardingTimeline {

  public PlaceholderTimeline(PendingItem mediaItem) {
    super(new MaskingMediaSource.PlaceholderTimeline(mediaItem.mediaItem));
  }
}
