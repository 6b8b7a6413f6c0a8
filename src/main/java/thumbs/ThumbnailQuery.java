package thumbs;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Looks up the file of the small thumbnail that the media store keeps for an item: kind 0 for
 * images, any other kind for videos.
 */
public final class ThumbnailQuery {
    public final ContentResolver contentResolver;
    public final int kind;

    public ThumbnailQuery(ContentResolver contentResolver, int kind) {
        this.contentResolver = contentResolver;
        this.kind = kind;
    }

    /**
     * A cursor over the thumbnail's data column, selected by the item id that ends the uri.
     */
    public Cursor query(Uri uri) {
        String id = uri.getLastPathSegment();
        if (kind == 0) {
            return contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Thumbnails.DATA},
                    MediaStore.Images.Thumbnails.IMAGE_ID + " = ? AND " + MediaStore.Images.Thumbnails.KIND + " = ?",
                    new String[]{id, String.valueOf(MediaStore.Images.Thumbnails.MINI_KIND)}, null);
        }
        return contentResolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Thumbnails.DATA},
                MediaStore.Video.Thumbnails.VIDEO_ID + " = ? AND " + MediaStore.Video.Thumbnails.KIND + " = ?",
                new String[]{id, String.valueOf(MediaStore.Video.Thumbnails.MINI_KIND)}, null);
    }
}
