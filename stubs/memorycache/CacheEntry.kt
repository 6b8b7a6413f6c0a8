// Stand-in for Coil's internal strong-cache entry: the bitmap, its extras and its size in bytes.
package memorycache

import android.graphics.Bitmap

class CacheEntry(@JvmField val bitmap: Bitmap, @JvmField val extras: Map<String, Any>, @JvmField val size: Int)
