/*
 * Turns the audio-becoming-noisy broadcast into a NoisyListener call on the handler's thread, and
 * drops the call when the holder's flag is false by then.
 */
package app.playback

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Handler
import app.media2.MultiStateHolder

/**
 * Receives AUDIO_BECOMING_NOISY and tells [listener] on [handler] while [holder] is registered.
 */
class NoisyReceiver(
    private val holder: MultiStateHolder,
    private val handler: Handler,
    private val listener: NoisyListener
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
            handler.post {
                // The flag is read when the posted task runs, not when the broadcast arrives.
                if (holder.flag) listener.onAudioBecomingNoisy()
            }
        }
    }
}
