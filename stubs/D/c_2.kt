// Stand-in for the minified static holder D.c_2 (merged helpers); K() is Koin's GlobalContext.get(), s() CameraX's Logger.d(),
// R() Compose's DrawModifierNode.invalidateDraw(), w() Compose's IntParameter equality.
package D

import androidx.camera.core.Logger
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

object c_2 {
    @JvmStatic
    fun K(): Koin = GlobalContext.get()

    @JvmStatic
    fun s(tag: String, message: String) {
        Logger.d(tag, message)
    }

    @JvmStatic
    fun R(node: DrawModifierNode) {
        node.invalidateDraw()
    }

    /** Whether the change-list int parameters [parameter] and [other] are the same. */
    @JvmStatic
    fun w(parameter: Int, other: Int): Boolean = parameter == other
}
