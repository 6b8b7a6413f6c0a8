package app.parcel;

import androidx.media3.common.MediaMetadata;

/**
 * The metadata of the item a session plays.
 */
public final class ItemMetadata {
    public static final ItemMetadata EMPTY = new ItemMetadata(MediaMetadata.EMPTY);

    public final MediaMetadata metadata;

    public ItemMetadata(MediaMetadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemMetadata && metadata.equals(((ItemMetadata) o).metadata);
    }

    @Override
    public int hashCode() {
        return metadata.hashCode();
    }
}
