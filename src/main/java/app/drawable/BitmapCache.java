/*
 * Keeps a root path, a shared map of keyed entries and an optional application Context, and writes
 * bitmaps into those entries. Every instance synchronizes setBitmap on one static lock, so writes
 * from different caches never interleave.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import assets.CertificateState;

import java.util.Map;

public final class BitmapCache {
    public static final Object BITMAP_LOCK = new Object();

    public final Map bitmapCacheArrays;

    public final Context context;

    public final String bitmapRootPath;

    public BitmapCache(Drawable.Callback callback, String str, Map map) {
        // A non-empty path gains one trailing slash, so "img" becomes "img/"; null, empty and
        // "img/" are kept as given.
        if (!TextUtils.isEmpty(str) && str.charAt(str.length() - 1) != '/') {
            str = str.concat("/");
        }
        this.bitmapRootPath = str;
        this.bitmapCacheArrays = map;
        // The context is kept only when the callback is a View, and then as its application
        // context; otherwise it stays null.
        if (callback instanceof View) {
            this.context = ((View) callback).getContext().getApplicationContext();
        } else {
            this.context = null;
        }
    }

    /**
     * The key must already map to a CertificateState; otherwise get returns null and the field
     * write throws NullPointerException.
     */
    public final void setBitmap(String str, Bitmap bitmap) {
        synchronized (BITMAP_LOCK) {
            ((CertificateState) this.bitmapCacheArrays.get(str)).bitmap = bitmap;
        }
    }

}
