package search

/**
 * A search the user made, sent to the server.
 */
data class SearchQuery(
        val word: String
)
