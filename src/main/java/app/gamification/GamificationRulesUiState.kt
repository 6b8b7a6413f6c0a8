/*
 * Snapshot of the rules screen: loading, success and failure flags, plus a nullable rules
 * response.
 */
package app.gamification

import com.garreno.app.domain.ranking.model.GamificationRulesResponse

data class GamificationRulesUiState(
    val isLoading: Boolean,
    val gamificationRulesSuccessful: Boolean,
    val gamificationRulesFailed: Boolean,
    val gamificationRulesResponse: GamificationRulesResponse?
)
