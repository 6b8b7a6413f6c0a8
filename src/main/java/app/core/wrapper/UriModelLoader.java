package app.core.wrapper;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;
import thumbs.ThumbnailQuery;

/**
 * The kind selects the filter: 0 takes any media store Uri, 1 only those with no "video" path
 * segment, and any other value only those with one.
 */
public final class UriModelLoader implements ModelLoader {
  public final int kind;
  public final Context context;

  @Override
  public final boolean handles(Object model) {
    switch (kind) {
      case 0:
        return MediaStoreUtil.isMediaStoreUri((Uri) model);
      case 1:
        Uri uri = (Uri) model;
        return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
      default:
        uri = (Uri) model;
        return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }
  }

  @Override
  public final LoadData buildLoadData(Object model, int width, int height, Options options) {
    switch (kind) {
      case 0:
        Uri uri = (Uri) model;
        return new LoadData(
            new ObjectKey(uri),
            new ContentUriFetcher(0, context, uri));
      case 1:
        uri = (Uri) model;
        // Thumbnails are used only for sizes up to 512 by 384. A dimension of Integer.MIN_VALUE or
        // any larger size returns null instead of load data.
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
          return new LoadData(
              new ObjectKey(uri),
              ThumbnailFetcher.create(
                  context,
                  uri,
                  new ThumbnailQuery(context.getContentResolver(), 0)));
        }
        return null;
      default:
        uri = (Uri) model;
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
          // Video thumbnails are built only when this option is present and equals exactly -1.
          Long num = (Long) options.get(VideoDecoder.TARGET_FRAME);
          if (num != null && num == -1L) {
            return new LoadData(
                new ObjectKey(uri),
                ThumbnailFetcher.create(
                    context,
                    uri,
                    new ThumbnailQuery(context.getContentResolver(), 1)));
          }
        }
        return null;
    }
  }

  /**
   * Kinds 1 and 2 keep the application context, and any other kind keeps the context as given.
   */
  public UriModelLoader(Context context, int kind) {
    this.kind = kind;
    switch (kind) {
      case 1:
        this.context = context.getApplicationContext();
        break;
      case 2:
        this.context = context.getApplicationContext();
        break;
      default:
        this.context = context;
        break;
    }
  }
}
