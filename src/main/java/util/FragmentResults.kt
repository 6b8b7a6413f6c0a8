package util

import android.database.Cursor

/**
 * Cursor helpers for hand-written queries.
 */
object FragmentResults {
    /**
     * The index of the named column; throws IllegalArgumentException when the result has no such
     * column.
     */
    @JvmStatic
    fun columnIndexOf(cursor: Cursor, name: String): Int = cursor.getColumnIndexOrThrow(name)
}
