package app.collection

/**
 * Shared values of the flat hash tables.
 */
object FlatHashing {
    /** The control word of an empty group: eight empty (0x80) slots. */
    @JvmField
    val EMPTY_GROUP: LongArray = longArrayOf(-0x7f7f7f7f7f7f7f80L, -1L)
}
