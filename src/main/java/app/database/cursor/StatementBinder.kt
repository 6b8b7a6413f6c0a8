/*
 * Adapts an `SQLiteProgram` to the `Statement` interface by forwarding each bind and close call to
 * it. The members are final, so subclasses cannot change this forwarding.
 */
package app.database.cursor

import app.database.Statement

import android.database.sqlite.SQLiteProgram

open class StatementBinder(
    val program: SQLiteProgram,
) : Statement {
    final override fun bindBlob(index: Int, value: ByteArray?) = program.bindBlob(index, value)
    /**
     * Takes the value first and swaps it into `SQLiteProgram`'s index-first order.
     */
    final override fun bindDouble(value: Double, index: Int) = program.bindDouble(index, value)
    final override fun bindNull(index: Int) = program.bindNull(index)
    final override fun bindString(index: Int, value: String) = program.bindString(index, value)
    final override fun bindLong(index: Int, value: Long) = program.bindLong(index, value)
    final override fun close() = program.close()
}
