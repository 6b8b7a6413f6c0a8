package gamification.nav

import androidx.compose.runtime.internal.a_2
import br.com.alvebex.gamification.GamificationActivity
import callbacks.Callback2
import navcompose.NavGraphComposables
import navigation.GamificationViewModel
import navigation.NavGraphScope

class GamificationNavGraph(
    val viewModel: GamificationViewModel,
    val activity: GamificationActivity,
) : Callback2<NavGraphScope, Unit> {
    /**
     * Navigation to these screens must use exactly the route strings "ranking" and "rules".
     */
    override fun invoke(navHost: NavGraphScope) {
        NavGraphComposables.composable(navHost, "ranking", a_2(-980100740, RankingScreen(viewModel, activity), true))
        NavGraphComposables.composable(navHost, "rules", a_2(1872542565, RulesScreen(viewModel), true))
    }
}
