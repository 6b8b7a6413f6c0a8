package state

/**
 * The stories viewer's delete call: whether it runs, and whether the last one succeeded.
 */
data class StoriesUiState(
    val isLoading: Boolean,
    val response: Boolean
) {
    /** True once a delete call has succeeded. */
    val isDeleted: Boolean
        get() = response
}
