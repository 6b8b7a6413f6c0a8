/*
 * Loads a content uri as an InputStream for Glide. The e method opens the stream through the
 * content resolver and keeps it in stream, and b later closes that kept stream. The reported data
 * source is local, and cancel does nothing.
 */
package app.core.wrapper;

import android.content.Context;
import android.net.Uri;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.d_2;
import com.bumptech.glide.load.data.e_2;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a content uri through the content resolver and hands its stream to the callback.
 */
public final class ContentUriFetcher implements e_2 {
    public final int kind;
    public final Context context;
    public final Uri uri;
    /**
     * Set only after e opens the stream; it stays null when that fails, so b then has nothing to
     * close.
     */
    public InputStream stream;

    public ContentUriFetcher(int kind, Context context, Uri uri) {
        this.kind = kind;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Class a() {
        return InputStream.class;
    }

    @Override
    public final void b() {
        InputStream inputStream = this.stream;
        if (inputStream != null) {
            try {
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
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            // The resolver may give null here, so that case becomes a FileNotFoundException and
            // reaches callback.c like a missing file.
            if (inputStream == null) {
                throw new FileNotFoundException("InputStream is null for " + uri);
            }
            this.stream = inputStream;
            callback.f(inputStream);
        } catch (FileNotFoundException e) {
            callback.c(e);
        }
    }
}
