package casttv

/**
 * What the cast-TV screen shows: [showSuccess] once a TV is paired (or an already paired one is
 * kept), [loading] while the code is being checked, [error] the server's refusal, [device] the paired TV.
 */
data class CastTVState(
        val showSuccess: Boolean = false,
        val loading: Boolean = false,
        val isCodeValid: Boolean = false,
        val error: String? = null,
        val device: String? = null
)
