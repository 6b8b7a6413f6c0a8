/*
 * Serves an InputStream of a thumbnail file whose path is read from the first column of the first
 * row that the query returns for the uri. e() opens the file and hands the stream to the callback,
 * or reports a failure to it. b() later closes the stream e() stored, and d() reports the data as
 * local.
 */
package app.core.wrapper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.d_2;
import com.bumptech.glide.load.data.e_2;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import thumbs.ThumbnailQuery;

/**
 * Loads the media store's own thumbnail of an image or video uri.
 */
public final class ThumbnailFetcher implements e_2 {
    public final Context context;
    public final Uri uri;
    public final ThumbnailQuery query;
    /**
     * Set only after e() opens a stream; while it is null, b() has nothing to close.
     */
    public InputStream stream;

    public ThumbnailFetcher(Context context, Uri uri, ThumbnailQuery query) {
        this.context = context;
        this.uri = uri;
        this.query = query;
    }

    public static ThumbnailFetcher create(Context context, Uri uri, ThumbnailQuery query) {
        return new ThumbnailFetcher(context, uri, query);
    }

    @Override
    public final Class a() {
        // Must match the type e() passes to callback.f.
        return InputStream.class;
    }

    @Override
    public final void b() {
        InputStream inputStream = this.stream;
        if (inputStream != null) {
            try {
                // An IOException from close is dropped, so cleanup never throws.
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final DataSource d() {
        return DataSource.LOCAL;
    }

    @Override
    public final void e(Priority priority, d_2 callback) {
        try {
            InputStream inputStream = openThumbnail();
            // Every reason for a null result (no row, an empty path, a missing or empty file)
            // becomes one FileNotFoundException for the callback.
            if (inputStream == null) {
                throw new FileNotFoundException("No thumbnail for " + uri);
            }
            this.stream = inputStream;
            callback.f(inputStream);
        } catch (FileNotFoundException | SecurityException e) {
            callback.c(e);
        }
    }

    /**
     * The stream of the thumbnail file, or null when the media store has no usable thumbnail.
     */
    public final InputStream openThumbnail() throws FileNotFoundException {
        String path = null;
        // The query may return null, which is treated like a query with no rows.
        Cursor cursor = query.query(uri);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            } finally {
                // Closed in finally, so the cursor is released even when getString throws.
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        // A path to a zero-byte file gives null, not an empty stream, so e() reports it as a
        // missing thumbnail.
        if (!file.exists() || file.length() <= 0) {
            return null;
        }
        // The file is opened through the content resolver with a file uri built from the checked
        // path.
        return context.getContentResolver().openInputStream(Uri.fromFile(file));
    }
}
