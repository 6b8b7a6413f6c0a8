// Stand-in for the minified holder db.i_2 of kotlin-reflect's collection utils: e is compactIfPossible.
package db

object i_2 {
    /** The same elements in the smallest list: an empty or one-element list, else [list] trimmed. */
    @JvmStatic
    fun <T> e(list: ArrayList<T>): List<T> = when (list.size) {
        0 -> emptyList()
        1 -> listOf(list[0])
        else -> list.apply { trimToSize() }
    }
}
