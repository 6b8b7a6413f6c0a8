package casttv

/**
 * Pairs the user's account with the TV that shows [code].
 */
data class ConnectTvRequest(
        val code: String
)
