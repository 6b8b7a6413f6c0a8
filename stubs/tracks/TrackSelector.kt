// Stand-in for the minified Media3 names in tracks.*: DefaultTrackSelector, its adaptive
// selection factory and its parameters builder.
package tracks

import android.content.res.Resources
import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

typealias TrackSelector = DefaultTrackSelector

/** The selector's current parameters. */
fun DefaultTrackSelector.currentParameters(): DefaultTrackSelector.Parameters = parameters

/** Adaptive track selection with the given bandwidth fraction and switch durations. */
class TrackSelectionConfig(
    bandwidthFraction: Float,
    minDurationForQualityIncreaseMs: Int,
    bufferedFractionToLiveEdgeForQualityIncrease: Float,
    maxDurationForQualityDecreaseMs: Int,
    minDurationToRetainAfterDiscardMs: Int
) : AdaptiveTrackSelection.Factory(
    minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs, minDurationToRetainAfterDiscardMs,
    bandwidthFraction, bufferedFractionToLiveEdgeForQualityIncrease, Clock.DEFAULT
)

/** Changes to apply on top of [parameters]. */
class TrackSelectorParametersBuilder(val parameters: DefaultTrackSelector.Parameters) {
    var viewportSizeToPhysicalDisplaySize = false
    var viewportOrientationMayChange = false
    var forceHighestSupportedBitrate = false
    var allowAudioMixedChannelCountAdaptiveness = false
    var allowAudioMixedSampleRateAdaptiveness = false
    var allowAudioMixedMimeTypeAdaptiveness = false
    var videoWidth = Int.MAX_VALUE
    var videoHeight = Int.MAX_VALUE
}

/** The parameters [builder] describes. */
fun TrackSelectorParameters(builder: TrackSelectorParametersBuilder): DefaultTrackSelector.Parameters {
    val result = builder.parameters.buildUpon()
        .setForceHighestSupportedBitrate(builder.forceHighestSupportedBitrate)
        .setAllowAudioMixedChannelCountAdaptiveness(builder.allowAudioMixedChannelCountAdaptiveness)
        .setAllowAudioMixedSampleRateAdaptiveness(builder.allowAudioMixedSampleRateAdaptiveness)
        .setAllowAudioMixedMimeTypeAdaptiveness(builder.allowAudioMixedMimeTypeAdaptiveness)
        .setMaxVideoSize(builder.videoWidth, builder.videoHeight)
    if (builder.viewportSizeToPhysicalDisplaySize) {
        // Media3 sets the physical display viewport from the display's current mode size; this
        // stub uses the system resources' display metrics instead, which can report a smaller size
        // than the physical mode, as on some TVs.
        val metrics = Resources.getSystem().displayMetrics
        result.setViewportSize(metrics.widthPixels, metrics.heightPixels, builder.viewportOrientationMayChange)
    }
    return result.build()
}
