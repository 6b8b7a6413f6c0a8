/*
 * Renders the "rules" destination by passing the navigation controller and the composer to
 * RulesUi.rulesScreen with a changed mask of 0. The animation scope, the back-stack entry and the
 * incoming changed value are unused.
 */
package gamification.nav

import androidx.navigation.NavBackStackEntry as b_2
import br.com.alvebex.gamification.rules.ui.RulesUi
import kotlin.Function4 as ComposableFunction
import androidx.compose.runtime.Composer as ComposeContext
import androidx.navigation.NavHostController as GamificationViewModel
import androidx.compose.animation.AnimatedContentScope as ComposableScope

class RulesScreen(
    val viewModel: GamificationViewModel,
) : ComposableFunction<ComposableScope, b_2, ComposeContext, Int, Unit> {
    override fun invoke(scope: ComposableScope, entry: b_2, composer: ComposeContext, changed: Int) {
        RulesUi.rulesScreen(viewModel, composer, 0)
    }
}
