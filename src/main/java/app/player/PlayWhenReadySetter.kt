/*
 * A one-argument callback that ignores its argument, logs the flag, sets playWhenReady on the
 * player when one was given, and returns Unit.
 */
package app.player

import kotlin.jvm.functions.Function1 as Callback2
import androidx.media3.exoplayer.ExoPlayer as PlayerImpl

import android.util.Log

import androidx.media3.exoplayer.ExoPlayer

class PlayWhenReadySetter(private val player: ExoPlayer?, private val playWhenReady: Boolean) : Callback2<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        Log.d("Clips", "play = $playWhenReady")
        (player as PlayerImpl?)?.setPlayWhenReady(playWhenReady)
        return Unit
    }
}
