package gamification.nav

import androidx.compose.runtime.Composer as d_2
import androidx.navigation.NavBackStackEntry as b_2
import br.com.alvebex.gamification.GamificationActivity
import br.com.alvebex.gamification.ranking.ui.RankingUi
import kotlin.Function0 as Action2
import kotlin.Function4 as ComposableFunction
import androidx.compose.runtime.Composer as ComposeContext
import androidx.compose.runtime.Composer.Companion as EmptyMarker
import androidx.navigation.NavHostController as GamificationViewModel
import androidx.compose.animation.AnimatedContentScope as ComposableScope

/**
 * Content of the "ranking" route.
 */
class RankingScreen(
    val viewModel: GamificationViewModel,
    val activity: GamificationActivity,
) : ComposableFunction<ComposableScope, b_2, ComposeContext, Int, Unit> {
    override fun invoke(scope: ComposableScope, entry: b_2, composer: ComposeContext, changed: Int) {
        val composerImpl = composer as d_2
        composerImpl.startReplaceGroup(1682615418)
        // Keeps the remembered action until the activity changes
        val activityChanged = composerImpl.changed(activity)
        var openRules: Any? = composerImpl.rememberedValue()
        // A new action is built only when activityChanged is set or the slot still holds
        // EmptyMarker.Empty. Otherwise the stored instance is reused, so RankingUi gets the same
        // object across recompositions.
        if (activityChanged || openRules === EmptyMarker.Empty) {
            openRules = RankingAction(activity, 0)
            composerImpl.updateRememberedValue(openRules)
        }
        composerImpl.endReplaceGroup()
        RankingUi.rankingScreen(viewModel, openRules as Action2<Unit>, composerImpl, 0)
    }
}
