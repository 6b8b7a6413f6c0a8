// Stand-in for Coil's internal StrongMemoryCache.
package memorycache

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface StrongCache {
    fun get(key: MemoryCache.Key): MemoryCache.Value?

    fun put(key: MemoryCache.Key, bitmap: Bitmap, map: Map<String, Any>)

    fun trimMemory(level: Int)
}
