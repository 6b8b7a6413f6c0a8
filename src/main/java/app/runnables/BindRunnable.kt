package app.runnables

import android.view.View
import android.widget.ImageView
import app.bindings.CustomButtonBinding
import app.home.ProductViewHolder
import app.util2.loadImage
import com.garreno.persistence.model.Product

/**
 * Posted after a product card is bound ([kind] 23): loads the product's thumbnail into the card's
 * image, with the placeholder shown while it loads, once the card has its final size; a card shown
 * locked gets the no-access image (the listener's title) in its mask.
 */
class BindRunnable(
    private val binding: CustomButtonBinding,
    private val kind: Int,
    private val product: Product,
    private val holder: ProductViewHolder
) : Runnable {

    override fun run() {
        // The holder may have been rebound to another product before this ran.
        if (holder.binding !== binding) return
        loadImage(binding.iconView as ImageView, product.thumb.toString(), placeholder = 2131231629, crop = true)
        val noAccessImage = holder.listener?.title
        if ((binding.noAccessMask as ImageView).visibility == View.VISIBLE && !noAccessImage.isNullOrEmpty()) {
            loadImage(binding.noAccessMask as ImageView, noAccessImage)
        }
    }
}
