// Stand-in for the minified Media3 name app.parcel.PlaybackParams: the player's
// androidx.media3.common.AudioAttributes, built from its five fields.
package app.parcel

import androidx.media3.common.AudioAttributes

class PlaybackParams(contentType: Int, flags: Int, usage: Int, allowedCapturePolicy: Int, spatializationBehavior: Int) {
    val attributes: AudioAttributes = AudioAttributes.Builder()
        .setContentType(contentType)
        .setFlags(flags)
        .setUsage(usage)
        .setAllowedCapturePolicy(allowedCapturePolicy)
        .setSpatializationBehavior(spatializationBehavior)
        .build()
}
