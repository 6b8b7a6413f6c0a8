/*
 * Holds one highlight row built on a ConstraintLayout root with MaterialButton buttons, plus an
 * Animation for the first button that is built only when first read. HighlightAdapter starts that
 * animation on attach and calls cancelAnimation on detach and recycle.
 */
package ui.highlight

import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binding.ItemHighlightBinding
import com.google.android.material.button.MaterialButton
import app.nav.StoriesPreviewSupplier

class ConstraintHighlightHolder(
    val adapter: HighlightAdapter,
    val binding: ItemHighlightBinding
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {

    // Animation played on the first button, created on first use
    private val animationLazy = lazy(StoriesPreviewSupplier(this, 11))

    val animation: Animation
        get() = animationLazy.value as Animation

    companion object {

        /**
         * Stops and detaches whatever animation the first button carries, then cancels the
         * holder's own; reading holder.animation builds it if it was never used.
         */
        fun cancelAnimation(holder: ConstraintHighlightHolder) {
            val binding = holder.binding
            (binding.firstButton as MaterialButton).animation?.cancel()
            (binding.firstButton as MaterialButton).clearAnimation()
            holder.animation.cancel()
        }
    }
}
