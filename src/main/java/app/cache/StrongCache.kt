package app.cache

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** The part of a memory cache that holds bitmaps strongly. */
interface StrongCache {
    fun getCached(key: MemoryCache.Key): CachedValue?

    fun putCached(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>)
}
