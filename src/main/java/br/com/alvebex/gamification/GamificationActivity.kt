package br.com.alvebex.gamification

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import gamification.nav.GamificationNavGraph

/**
 * Shows the ranking, and from it the rules, in one Compose navigation host.
 */
class GamificationActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val navController: NavHostController = rememberNavController()
            NavHost(
                navController = navController,
                startDestination = "ranking",
                builder = GamificationNavGraph(navController, this@GamificationActivity)
            )
        }
    }
}
