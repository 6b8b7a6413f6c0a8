package playback

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource

/**
 * Builds the HTTP data sources of the stories player: 8 s connect and read timeouts, redirects
 * across protocols allowed.
 */
class StoriesDataSourceFactory : DataSource.Factory {

    private val httpFactory: DefaultHttpDataSource.Factory = DefaultHttpDataSource.Factory()
        .setConnectTimeoutMs(8000)
        .setReadTimeoutMs(8000)
        .setAllowCrossProtocolRedirects(true)

    override fun createDataSource(): DataSource = httpFactory.createDataSource()
}
