package app.media2

import android.util.LruCache

/**
 * Keeps the [maxSize] most recently used entries.
 */
class EntryCache(maxSize: Int) : LruCache<Any, Any>(maxSize)
