package app.util

/**
 * Collection helpers.
 */
object CollectionUtil {
    /**
     * A copy of the collection's current elements, so the caller can iterate it while the
     * collection itself changes.
     */
    @JvmStatic
    fun <T> snapshot(collection: Collection<T>): ArrayList<T> = ArrayList(collection)
}
