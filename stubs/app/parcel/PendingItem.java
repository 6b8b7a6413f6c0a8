// Stand-in for the minified Media3 name app.parcel.PendingItem: a media item; holds the served
// androidx.media3.common.MediaItem it stands for.
package app.parcel;

import androidx.media3.common.MediaItem;

public final class PendingItem {

  public final MediaItem mediaItem;

  public PendingItem(MediaItem mediaItem) {
    this.mediaItem = mediaItem;
  }
}
