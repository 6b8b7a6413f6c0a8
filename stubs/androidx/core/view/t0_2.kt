// Stands in for androidx.core.view.t0_2, the minified holder of androidx.core's
// WindowInsetsAnimationCompat.Impl21 helpers; only e (Impl21.dispatchOnEnd) is called. Impl21 is a
// private nested class in source but package-private in bytecode, so this package can call it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.core.view

import android.view.View

object t0_2 {
    /** Tells the insets animation callbacks of [view] and its children that [animation] has ended. */
    @JvmStatic
    fun e(view: View, animation: WindowInsetsAnimationCompat) {
        WindowInsetsAnimationCompat.Impl21.dispatchOnEnd(view, animation)
    }
}
