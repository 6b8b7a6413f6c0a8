package app.database

/**
 * A compiled SQL statement whose arguments are bound by index, starting at 1.
 */
interface Statement {
    fun bindBlob(index: Int, value: ByteArray?)

    /**
     * Takes the value before the index, unlike the other bind methods.
     */
    fun bindDouble(value: Double, index: Int)

    fun bindNull(index: Int)

    fun bindString(index: Int, value: String)

    fun bindLong(index: Int, value: Long)

    fun close()
}
