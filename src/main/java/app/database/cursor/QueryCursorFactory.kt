/*
 * Builds SQLite cursors in one of two ways chosen by `kind`. Kind 0 lets a `CursorCallback` bind
 * arguments into the query and then creates a plain `SQLiteCursor`. Any other kind hands all four
 * arguments to a four-argument function whose result must be a `Cursor`.
 */
package app.database.cursor

import app.database.CursorCallback
import kotlin.jvm.functions.Function4 as ComposableFunction

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

class QueryCursorFactory(val holder: Any, val kind: Int) : SQLiteDatabase.CursorFactory {

    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?,
    ): Cursor = when (kind) {
        0 -> {
            // Bind the query arguments before the cursor is created
            (holder as CursorCallback).onCursor(StatementBinder(query!!))
            SQLiteCursor(masterQuery, editTable, query)
        }
        else -> (holder as ComposableFunction<Any?, Any?, Any?, Any?, Any?>).invoke(db, masterQuery, editTable, query) as Cursor
    }
}
