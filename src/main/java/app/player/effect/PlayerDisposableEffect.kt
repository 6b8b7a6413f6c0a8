/*
 * Body of a Compose DisposableEffect that links an ExoPlayer to a lifecycle. It reads the current
 * Boolean from state and builds a PlayerLifecycleObserver from it, the player, playWhenReady and a
 * StateSetter writing back into state. It registers that observer on lifecycleOwner and returns a
 * LifecycleEffectResult holding both.
 */
package app.player.effect

import F0.O_2
import androidx.compose.runtime.DisposableEffectScope as x_2

import kotlin.jvm.functions.Function1 as Callback2

import androidx.lifecycle.LifecycleOwner as w_2
import androidx.media3.exoplayer.ExoPlayer

import app.ui.compose.StateSetter

class PlayerDisposableEffect(
    val exoPlayer: ExoPlayer,
    val playWhenReady: Boolean,
    val lifecycleOwner: w_2,
    val state: O_2
) : Callback2<x_2, Any> {

    override fun invoke(scope: x_2): Any {
        val shouldPlay = state.value as Boolean
        val booleanSetter = StateSetter(3, state)
        val observer = PlayerLifecycleObserver(
            shouldPlay,
            exoPlayer,
            playWhenReady,
            booleanSetter
        )

        lifecycleOwner.lifecycle.addObserver(observer)

        return LifecycleEffectResult(1, lifecycleOwner, observer)
    }
}
