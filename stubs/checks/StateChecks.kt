// Stand-in for the minified Media3 name checks.StateChecks: androidx.media3.common.util.Assertions.
package checks

import androidx.media3.common.util.Assertions

object StateChecks {
    @JvmStatic
    fun checkState(expression: Boolean) = Assertions.checkState(expression)
}
