/*
 * Acts as a one-argument callback whose meaning depends on eventId. Ids 0 and 1 run the first or
 * last button action of a Highlight through MainFragment, id 2 crossfades a newly loaded Drawable
 * into the fragment's carousel background, and any other id refreshes the notification icon. The
 * crossfade works on state held by carouselHelper: current is the visible image, previous is the
 * one fading out, overlayView supplies a reusable ImageView, and container holds them all. Each
 * new image is added at index 0 and fades in, while the old one fades out. Listeners built from
 * args2 and the helper are attached to both animations.
 */
package app.home

import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.click.AnimationHolder
import app.ui.click.AnimatorCallbackListener
import app.ui.click.TransitionListener
import app.utils.dpToPx
import app.utils.isActivityAlive
import com.bumptech.glide.Glide
import com.garreno.app.R
import com.garreno.app.ui.main.home.HomeFragment
import com.garreno.persistence.model.Highlight

/**
 * Callback adapter for highlight interactions and crossfade image loading.
 */
class HomeHighlightLambda(
    val homeFragment: HomeFragment,
    val eventId: Int
    ) : kotlin.jvm.functions.Function1<Any?, kotlin.Unit> {
    /**
     * Delegates each callback type to the corresponding Fragment action.
     */
    override fun invoke(p1: Any?) {
        // The type of p1 depends on eventId; a mismatched argument throws ClassCastException at
        // the cast.
        when (eventId) {
            2 -> { // Crossfade image loading feature
                val drawable = p1 as Drawable
                // Despite the name, this animates alpha up to 1 over 500 ms for the new view, and
                // fadeOut2 animates down to 0 over 800 ms for the old one. Both start with no
                // target, and targets are set later.
                val fadeOut1 = ObjectAnimator.ofFloat(null, View.ALPHA, 1f).apply {
                    duration = 500L
                }

                val fadeOut2 = ObjectAnimator.ofFloat(null, View.ALPHA, 0f).apply {
                    duration = 800L
                }

                // With no carouselHelper nothing happens, and the drawable is not shown.
                homeFragment.carouselHelper?.apply {
                    // create and prepare new ImageView off-screen
                    val args2 =
                        CarouselLoaderArgs2(
                            drawable,
                            homeFragment,
                            homeFragment.requireContext()
                        )

                    // Reuses a view from overlayView when one is available; otherwise it builds a
                    // full-size, center-cropped ImageView.
                    val newView =
                        overlayView.acquire()
                            ?: ImageView(args2.context).apply {
                                scaleType =
                                    ImageView.ScaleType.CENTER_CROP
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                fitsSystemWindows = true
                            }
                    // Starts fully transparent so the alpha animation to 1 is a fade-in.
                    newView.alpha = 0f
                    newView.setImageDrawable(drawable)
                    homeFragment.viewModel.pendingBackground = null

                    fadeOut1
                        .addListener(
                                AnimatorCallbackListener(
                                    0,
                                    args2,
                                    this
                                )
                            )

                    // The AnimationHolder is stored as the view's tag so that, once this view
                    // becomes previous, the next crossfade can find and cancel its fade-in.
                    val holder = AnimationHolder()
                    holder.enterAnimator = fadeOut1
                    holder.exitAnimator = fadeOut2
                    newView.tag = holder

                    // start cross-fade animation if current exists
                    current?.let {
                        // On the first call current is null, so there is nothing to fade out.
                        // Later calls cancel the old view's fade-in before fading it out, so two
                        // animators do not set its alpha at once.
                        previous = it
                        val animationHolder = newView.tag as AnimationHolder
                        (it.tag as? AnimationHolder)?.enterAnimator?.cancel()
                        animationHolder.exitAnimator.setTarget(previous)
                        animationHolder.exitAnimator.addListener(TransitionListener(this))
                        animationHolder.exitAnimator.start()
                    }

                    // current is updated before the new view is added, so a later call sees this
                    // view as the one to fade out.
                    current = newView

                    // Index 0 places the new view lowest in drawing order, behind the image that
                    // is fading out and behind the overlay.
                    container.addView(newView, 0)
                    // Sicherstellen, dass beim ersten Start ein Overlay Image existiert.
                    val target = container as ViewGroup
                    // The overlay with containerId is created only when the container lacks it,
                    // which is on the first call. It is added last, so it draws above the carousel
                    // images.
                    if (target.findViewById<ImageView>(containerId) == null) {
                        val overlay = ImageView(newView.context).apply {
                            id = containerId
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            scaleType = ImageView.ScaleType.FIT_XY
                            adjustViewBounds = false
                            fitsSystemWindows = true
                            // The size override uses the container's current width and its height
                            // minus 80.dpToPx().
                            val width = container.width
                            val height = container.height - 80.dpToPx()
                            // The background load is skipped when the activity is no longer alive,
                            // and the overlay is still added without an image.
                            if (context.isActivityAlive()) {
                                val request = Glide.with(context)
                                    .load(R.drawable.background_main)
                                    .p()
                                    .d(x6.j_2.b)
                                request.override(width, height)
                                when (scaleType) {
                                    ImageView.ScaleType.CENTER_CROP -> request.transform(E6.h_2())
                                    ImageView.ScaleType.FIT_CENTER -> request.transform(E6.u_2())
                                    else -> {}
                                }
                                request.into(this)
                            }
                        }
                        target.addView(overlay)
                    }

                    // The target is set only after the listener and tag are in place, just before
                    // the fade-in starts.
                    fadeOut1.setTarget(newView)
                    fadeOut1.start()
                }
            }

            // Id 0 runs first_button_action and id 1 runs last_button_action; a null action or
            // missing parent fragment does nothing.
            0 -> {
                (p1 as Highlight)
                .first_button_action?.let {
                homeFragment.parentMainFragment?.handleAction(it)
            }
            }

            1 -> (p1 as Highlight)
                .last_button_action?.let {
                homeFragment.parentMainFragment?.handleAction(it)
            }

            else -> homeFragment.updateNotificationIcon()
        }

    }
}
