/*
 * Pairs a drawable with a flag that tells whether it came from cache. Two instances are equal only
 * when both the drawable and the flag are equal, and hashCode combines the same two fields.
 */
package app.imagecache

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class CachedDrawable(drawable: BitmapDrawable, val cached: Boolean) {
    val drawable: Drawable = drawable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CachedDrawable) return false
        return drawable == other.drawable && cached == other.cached
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + cached.hashCode()
        return result
    }
}
