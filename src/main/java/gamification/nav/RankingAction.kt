package gamification.nav

import br.com.alvebex.gamification.GamificationActivity

/**
 * Back from the ranking screen: action 0 closes the gamification activity.
 */
class RankingAction(private val activity: GamificationActivity, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> activity.finish()
        }
    }
}
