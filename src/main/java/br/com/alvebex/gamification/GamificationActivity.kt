/*
 * Hosts the gamification screens in a Compose NavHost that starts at "ranking", with routes built
 * by GamificationNavGraph from the controller and this activity. The activity is its own
 * NavigationEventDispatcherOwner and provides itself through LocalNavigationEventDispatcherOwner,
 * so composables below that read that local get this activity's dispatcher.
 */
package br.com.alvebex.gamification

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.NavigationEventDispatcherOwner
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner
import gamification.nav.GamificationNavGraph

/**
 * Shows the ranking, and from it the rules, in one Compose navigation host. The activity owns the
 * navigation-event dispatcher that the navigation host asks its composition for.
 */
class GamificationActivity : ComponentActivity(), NavigationEventDispatcherOwner {

    /**
     * One dispatcher per activity instance; a recreated activity gets a new one.
     */
    override val navigationEventDispatcher: NavigationEventDispatcher = NavigationEventDispatcher()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The provider wraps the NavHost so that the host and every destination inside it see
            // this owner.
            CompositionLocalProvider(LocalNavigationEventDispatcherOwner provides this) {
                // rememberNavController keeps the same controller across recompositions of this
                // content.
                val navController: NavHostController = rememberNavController()
                NavHost(
                    navController = navController,
                    startDestination = "ranking",
                    builder = GamificationNavGraph(navController, this@GamificationActivity)
                )
            }
        }
    }
}
