// Stand-in for Coil's internal strong-cache LRU: sized in bytes; an evicted entry goes on to the
// owner's weak cache (its first slot).
package memorycache

import androidx.collection.LruCache
import app.media3.TaggedHolder
import coil.memory.MemoryCache

class BitmapLruCache(maxSize: Int, private val owner: TaggedHolder) : LruCache<MemoryCache.Key, CacheEntry>(maxSize) {

    override fun sizeOf(key: MemoryCache.Key, value: CacheEntry): Int = value.size

    override fun entryRemoved(evicted: Boolean, key: MemoryCache.Key, oldValue: CacheEntry, newValue: CacheEntry?) {
        (owner.first as WeakCache).put(key, oldValue.bitmap, oldValue.extras, oldValue.size)
    }
}
