package videocache

import androidx.media3.datasource.cache.SimpleCache

/**
 * The one clips cache of the process; only one SimpleCache may use a directory.
 */
object VideoCache {
    @Volatile
    var simpleCache: SimpleCache? = null
}
