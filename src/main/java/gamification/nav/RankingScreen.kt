package gamification.nav

import androidx.compose.runtime.d_2
import androidx.navigation.b_2
import br.com.alvebex.gamification.GamificationActivity
import br.com.alvebex.gamification.ranking.ui.RankingUi
import callbacks.Action2
import callbacks.ComposableFunction
import composer.ComposeContext
import composer.EmptyMarker
import navigation.GamificationViewModel
import navscope.ComposableScope

/**
 * Content of the "ranking" route.
 */
class RankingScreen(
    val viewModel: GamificationViewModel,
    val activity: GamificationActivity,
) : ComposableFunction<ComposableScope, b_2, ComposeContext, Int, Unit> {
    override fun invoke(scope: ComposableScope, entry: b_2, composer: ComposeContext, changed: Int) {
        val composerImpl = composer as d_2
        composerImpl.T(1682615418)
        // Keeps the remembered action until the activity changes
        val activityChanged = composerImpl.g(activity)
        var openRules: Any? = composerImpl.I()
        // A new action is built only when activityChanged is set or the slot still holds
        // EmptyMarker.empty. Otherwise the stored instance is reused, so RankingUi gets the same
        // object across recompositions.
        if (activityChanged || openRules === EmptyMarker.empty) {
            openRules = RankingAction(activity, 0)
            composerImpl.d0(openRules)
        }
        composerImpl.q(false)
        RankingUi.rankingScreen(viewModel, openRules as Action2, composerImpl, 0)
    }
}
