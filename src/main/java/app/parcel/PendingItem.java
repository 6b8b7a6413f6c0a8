// Stand-in for the minified Media3 name app.parcel.PendingItem: a media item; holds the served
// androidx.media3.common.MediaItem it stands for.
package app.parcel;

import android.os.Bundle;
import androidx.media3.common.MediaItem;

public final class PendingItem {

  public final MediaItem mediaItem;

  /** The item's media id. */
  public final String id;

  public PendingItem(MediaItem mediaItem) {
    this.mediaItem = mediaItem;
    this.id = mediaItem.mediaId;
  }

  /** The item as a bundle, with its local configuration when {@code includeLocalConfiguration}. */
  public Bundle toBundle(boolean includeLocalConfiguration) {
    return includeLocalConfiguration
        ? mediaItem.toBundleIncludeLocalConfiguration()
        : mediaItem.toBundle();
  }
}
