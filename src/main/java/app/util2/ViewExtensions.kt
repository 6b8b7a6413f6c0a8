package app.util2

import android.content.res.Resources

/**
 * Receiver form of dpToPx: the system density is used and the result is truncated, e.g. 10 dp at
 * 2.625 gives 26 px.
 */
fun Int.dpToPx(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this * density).toInt()
}

/**
 * Closes the source and ignores a checked failure; a RuntimeException is passed on.
 */
fun AutoCloseable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (_: Exception) {
    }
}

/**
 * Fades the list's rows in one after another the first time they are laid out.
 */
fun androidx.recyclerview.widget.RecyclerView.addAnimation() {
    val fadeIn: android.view.animation.Animation =
        android.view.animation.AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
    layoutAnimation = android.view.animation.LayoutAnimationController(fadeIn, 0.1f)
}
