package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Directions that build their arguments in toBundle; arguments hands on to it, so each read gives
 * a new Bundle.
 */
interface NavigationDirections : NavDirections {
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
