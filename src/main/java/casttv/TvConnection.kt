package casttv

/**
 * The TV the server paired: [name] is what play-on-TV requests address.
 */
data class TvConnection(
        val name: String? = null
)
