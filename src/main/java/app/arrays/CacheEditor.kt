package app.arrays

import app.media.CacheEntry

/** An open edit of one disk cache [entry] in [cache] (a coil.disk.a_2). */
class CacheEditor(val cache: Any, val entry: Any) {
    /** Ends the edit: a successful edit publishes the entry, a failed one drops it. */
    fun complete(success: Boolean) {
        val diskCache = cache as coil.disk.a_2
        val cacheEntry = entry as CacheEntry
        synchronized(diskCache) {
            if (success) {
                diskCache.entries[cacheEntry.key] = cacheEntry
            } else {
                diskCache.entries.remove(cacheEntry.key)
            }
        }
    }
}
