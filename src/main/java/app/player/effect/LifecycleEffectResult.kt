package app.player.effect

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * What a lifecycle DisposableEffect does when it leaves the composition (kind 1): [observer] is
 * removed from [lifecycleOwner]'s lifecycle.
 */
class LifecycleEffectResult(
    private val kind: Int,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
