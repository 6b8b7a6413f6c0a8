package downloads

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * The data sources of lesson media: reads what is already in the lessons' media cache and fetches
 * the rest over HTTP (or from a local file or content uri), adding it to the cache as it plays.
 */
@OptIn(UnstableApi::class)
class MediaDownloader(val context: Context) : DataSource.Factory {

    private val factory: CacheDataSource.Factory by lazy {
        CacheDataSource.Factory()
            .setCache(cache(context))
            .setUpstreamDataSourceFactory(
                DefaultDataSource.Factory(
                    context,
                    DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
                )
            )
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    override fun createDataSource(): DataSource = factory.createDataSource()

    companion object {
        // Only one SimpleCache may use a directory per process, so one is shared and made under a lock.
        @Volatile
        private var simpleCache: SimpleCache? = null

        fun cache(context: Context): SimpleCache = simpleCache ?: synchronized(this) {
            simpleCache ?: SimpleCache(
                File(context.applicationContext.filesDir, "lesson_media"),
                NoOpCacheEvictor(),
                StandaloneDatabaseProvider(context.applicationContext)
            ).also { simpleCache = it }
        }
    }
}
