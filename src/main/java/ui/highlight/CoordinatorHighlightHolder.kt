/*
 * Holds one highlight row built on a CoordinatorLayout root with AppCompatButton buttons, plus an
 * Animation for the first button that is built only when first read. HighlightAdapter starts that
 * animation on attach and calls cancelAnimation on detach and recycle.
 */
package ui.highlight

import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import binding.ItemHighlightBinding
import app.nav.StoriesPreviewSupplier

class CoordinatorHighlightHolder(
    val adapter: HighlightAdapter,
    val binding: ItemHighlightBinding
) : RecyclerView.ViewHolder(binding.root as CoordinatorLayout) {

    // Animation played on the first button, created on first use
    private val animationLazy = lazy(StoriesPreviewSupplier(this, 10))

    val animation: Animation
        get() = animationLazy.value as Animation

    companion object {

        /**
         * Stops and detaches whatever animation the first button carries, then cancels the
         * holder's own; reading holder.animation builds it if it was never used.
         */
        fun cancelAnimation(holder: CoordinatorHighlightHolder) {
            val binding = holder.binding
            (binding.firstButton as AppCompatButton).animation?.cancel()
            (binding.firstButton as AppCompatButton).clearAnimation()
            holder.animation.cancel()
        }
    }
}
