package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Navigation directions whose arguments are built by [toBundle].
 */
interface NavigationDirections : NavDirections {
    /**
     * A new Bundle with the arguments of the action.
     */
    fun toBundle(): Bundle

    override val arguments: Bundle
        get() = toBundle()
}
