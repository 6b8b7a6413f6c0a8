// Stand-in for the minified Media3 name cache.AudioCacheBuilder: DefaultBandwidthMeter.Builder.
package cache

import android.content.Context
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

class AudioCacheBuilder(context: Context) {
    private val builder = DefaultBandwidthMeter.Builder(context)

    /** The bitrate estimate used before any transfer has been measured. */
    fun setTimeMs(initialEstimate: Long): AudioCacheBuilder {
        builder.setInitialBitrateEstimate(initialEstimate)
        return this
    }

    fun build(): DefaultBandwidthMeter = builder.build()
}
