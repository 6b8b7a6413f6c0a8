/*
 * A no-argument callback that navigates to the "rules" route when action is 0 and pops the back
 * stack for any other value.
 */
package app.ranking.ui

import androidx.navigation.NavController

class NavigationAction(private val navController: NavController, private val action: Int) : () -> Unit {
    override fun invoke() {
        // action 0 opens the rules screen
        when (action) {
            0 -> navController.navigate("rules")
            else -> navController.popBackStack()
        }
    }
}
