/*
 * Builds the gamification navigation graph by registering two composable destinations on the given
 * builder. "ranking" is rendered by RankingScreen with the controller and the activity, and
 * "rules" is rendered by RulesScreen with the controller only.
 */
package gamification.nav

import androidx.compose.runtime.internal.composableLambdaInstance
import br.com.alvebex.gamification.GamificationActivity
import kotlin.Function1 as Callback2
import navcompose.NavGraphComposables
import androidx.navigation.NavHostController as GamificationViewModel
import androidx.navigation.NavGraphBuilder as NavGraphScope

class GamificationNavGraph(
    val viewModel: GamificationViewModel,
    val activity: GamificationActivity,
) : Callback2<NavGraphScope, Unit> {
    override fun invoke(navHost: NavGraphScope) {
        NavGraphComposables.composable(navHost, "ranking", composableLambdaInstance(-980100740, true, RankingScreen(viewModel, activity)))
        NavGraphComposables.composable(navHost, "rules", composableLambdaInstance(1872542565, true, RulesScreen(viewModel)))
    }
}
