// Stand-in for the minified Media3 name player.PlayerInstanceBuilder: ExoPlayer.Builder.
package player

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.trackselection.TrackSelector
import androidx.media3.exoplayer.upstream.BandwidthMeter
import app.parcel.PlaybackParams

/**
 * Wraps ExoPlayer.Builder, passing the track selector, load control and bandwidth meter straight
 * through, while audio attributes wait until build. The playbackParams and handleAudioFocus values
 * must be set before build to take effect.
 */
class PlayerInstanceBuilder(context: Context, renderersFactory: RenderersFactory) {
    private val builder = ExoPlayer.Builder(context, renderersFactory)
    var buildCalled: Boolean = false
        private set
    var playbackParams: PlaybackParams? = null
    var handleAudioFocus: Boolean = false

    fun setTrackSelector(trackSelector: TrackSelector) { builder.setTrackSelector(trackSelector) }

    /** Keeps ExoPlayer.Builder's own defaults for everything not set here. */
    fun useDefaults() { builder.setUseLazyPreparation(true) }

    fun setLoadControl(loadControl: LoadControl) { builder.setLoadControl(loadControl) }

    fun setBandwidthMeter(bandwidthMeter: BandwidthMeter) { builder.setBandwidthMeter(bandwidthMeter) }

    fun build(): ExoPlayer {
        buildCalled = true
        // Audio attributes are set only when playbackParams is non-null, with handleAudioFocus
        // deciding whether the player manages audio focus; otherwise the builder's defaults stay.
        playbackParams?.let { builder.setAudioAttributes(it.attributes, handleAudioFocus) }
        return builder.build()
    }
}
