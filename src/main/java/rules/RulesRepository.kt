package rules

import com.garreno.app.api.Api

/**
 * Gives the gamification rules view model its server calls.
 */
class RulesRepository(val api: Api)
