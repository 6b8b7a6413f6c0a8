// Stand-in for Coil's internal WeakMemoryCache: keeps what the strong cache lets go.
package memorycache

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface WeakCache {
    fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
}
