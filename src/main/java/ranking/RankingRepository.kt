package ranking

import com.garreno.app.api.Api

/**
 * Gives the ranking view model its server calls.
 */
class RankingRepository(val api: Api)
