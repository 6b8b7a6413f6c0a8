/*
 * Routes clicks on the product detail screen to an action chosen by the type given at
 * construction. The actions are a stories preview dialog, the fragment's action handler, a
 * favourite toggle, a certificate download and navigation with the product. Any other type opens
 * the product's next lesson, doing nothing if any link in product.next_lesson.lesson is null. The
 * favourite and navigation types ignore clicks on views that are not visible.
 */
package app.productdetail

import android.view.View
import app.dialogs.DialogHelper
import app.nav.StoriesPreviewSupplier
import app.util2.DialogClickListener
import app.util2.animateScale
import com.garreno.app.ui.main.product_detail.CertificateDownloadTask
import com.garreno.app.ui.main.product_detail.ProductDetailFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ProductDetailClickListener(
    private val fragment: ProductDetailFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 ->
                fragment.apply {
                    DialogHelper.show(
                        requireContext(),
                        StoriesPreviewSupplier(this, 12),
                    )
                }
            1 -> fragment.onActionClick()
            // The icon is picked from the favourite value before the toggle and then scaled to 0.
            // The request goes to removeFavorite or addFavorite, and the local flag flips last, so
            // a null favorite becomes true. A null product id is submitted as -1.
            2 ->
                v.takeIf { it.visibility == View.VISIBLE }?.let {
                    fragment
                        .product
                        ?.let { product ->
                            fragment
                                .binding()
                                .header.favoriteIcon.setImageResource(
                                    when {
                                        product.favorite == true ->
                                            2131230961

                                        else -> 2131230962
                                    },
                                )

                            fragment
                                .binding()
                                .header.favoriteIcon
                                .animateScale(targetScale = 0f)

                            when {
                                product.favorite == true ->
                                    fragment
                                        .viewModel()
                                        .removeFavorite
                                        .submit(product.id ?: -1)
                                else ->
                                    fragment
                                        .viewModel()
                                        .addFavorite
                                        .submit(product.id ?: -1)
                            }

                            fragment.product?.apply {
                                this.favorite = this.favorite != true
                            }
                        }
                }

            3 -> {
                // Clearing all pending handler work first means repeated taps within 600 ms leave
                // only one CertificateDownloadTask scheduled.
                fragment.handler.removeCallbacksAndMessages(null)
                fragment.let { parent ->
                    val certUrl = parent.product?.certificateUrl
                    when {
                        !certUrl.isNullOrBlank() ->
                            parent.handler.postDelayed(
                                CertificateDownloadTask(parent, certUrl),
                                600L,
                            )
                        else -> {
                            // A null or blank certificateUrl shows a non-cancelable error dialog
                            // instead of scheduling a download.
                            val errorTitle = parent.getString(2132017379)
                            val errorBody = parent.getString(2132017378)
                            MaterialAlertDialogBuilder(parent.requireActivity())
                                .setTitle(errorTitle)
                                .setMessage(errorBody)
                                .setCancelable(false)
                                .setPositiveButton("OK", DialogClickListener(null, 2))
                                .show()
                        }
                    }
                }
            }
            // Navigates only when the clicked view is visible and the fragment has a product. The
            // directions are passed to navigateSafely together with the fragment's nav controller.
            4 ->
                v.takeIf { it.visibility == View.VISIBLE }?.let {
                    fragment
                        .product
                        ?.let { product ->
                            val ref = ProductNavDirections(product)
                            fragment.navigateSafely(fragment.navController(), ref)
                        }
                }
            else ->
                fragment
                    .product
                    ?.next_lesson
                    ?.lesson
                    ?.let { lesson ->
                        fragment.openLesson(lesson)
                    }
        }
    }
}
