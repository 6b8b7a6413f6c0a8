package app.util2

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * Navigates by [resId] (an action or a destination); with [popCurrent] the current destination
 * leaves the back stack, so going back skips it.
 */
fun NavController.navigate(resId: Int, popCurrent: Boolean) {
    val current = currentDestination?.id
    val options = if (popCurrent && current != null) {
        NavOptions.Builder().setPopUpTo(current, true).build()
    } else {
        null
    }
    navigate(resId, null, options)
}
