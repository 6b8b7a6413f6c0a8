package playback

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource

/**
 * Reads clips over HTTP, following redirects between http and https, with 8 s timeouts.
 */
@OptIn(UnstableApi::class)
class ClipDataSourceFactory : DataSource.Factory {
    override fun createDataSource(): DataSource =
        DefaultHttpDataSource.Factory()
            .setConnectTimeoutMs(8000)
            .setReadTimeoutMs(8000)
            .setAllowCrossProtocolRedirects(true)
            .createDataSource()
}
