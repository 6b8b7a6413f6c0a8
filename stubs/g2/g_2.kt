// Stand-in for the minified static holder g2.g_2 (androidx.core.util.Preconditions); g() is checkState, c() checkArgument.
package g2

import androidx.core.util.Preconditions

object g_2 {
    @JvmStatic
    fun g(expression: Boolean, message: String) {
        Preconditions.checkState(expression, message)
    }

    @JvmStatic
    fun c(expression: Boolean, message: String) {
        Preconditions.checkArgument(expression, message)
    }
}
