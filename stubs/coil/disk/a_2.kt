// Stand-in for Coil's minified DiskLruCache (coil.disk.a_2, an internal class of Coil): entries
// holds the published entries by key; f(key) gives a snapshot of a published entry, or null.
package coil.disk

import app.media.CacheEntry
import app.media.DiskSnapshot

class a_2 {
    @JvmField
    val entries: MutableMap<String, CacheEntry> = LinkedHashMap()

    @Synchronized
    fun f(key: String): DiskSnapshot? = entries[key]?.let { DiskSnapshot(it) }
}
