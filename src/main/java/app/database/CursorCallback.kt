package app.database

/**
 * A query that binds its arguments to the statement before the cursor over it is made.
 */
interface CursorCallback {
    fun onCursor(statement: Statement)
}
