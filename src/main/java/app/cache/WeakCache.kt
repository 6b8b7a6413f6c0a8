package app.cache

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** The part of a memory cache that holds bitmaps weakly. */
interface WeakCache {
    fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>, size: Int)
}
