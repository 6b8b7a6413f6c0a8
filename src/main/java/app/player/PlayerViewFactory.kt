/*
 * Callback whose result depends on kind: 0 returns the wrapped PlayerView, any other kind a
 * PlayerViewDisposer for it; the argument is ignored.
 */
package app.player

import kotlin.jvm.functions.Function1 as Callback2

import androidx.media3.ui.PlayerView

class PlayerViewFactory(private val playerView: PlayerView, private val kind: Int) : Callback2<Any?, Any> {
    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> playerView
        // disposal handler for the DisposableEffect
        else -> PlayerViewDisposer(playerView, 1)
    }
}
