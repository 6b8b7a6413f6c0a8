package rankingstate

import com.garreno.app.domain.ranking.model.RankingResponse

/**
 * Success and failure are separate flags, so both can be false while loading.
 */
data class RankingUiState(
    val isLoading: Boolean = false,
    val success: Boolean = false,
    val error: Boolean = false,
    val response: RankingResponse? = null
)
