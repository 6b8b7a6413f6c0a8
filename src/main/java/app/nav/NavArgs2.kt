package app.nav

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * A navigation action with its arguments: the action id and the bundle the destination reads
 * back. Its arguments are the ones toBundle builds.
 */
interface NavArgs2 : NavDirections {
    override val actionId: Int

    fun toBundle(): Bundle

    override val arguments: Bundle
        get() = toBundle()
}
