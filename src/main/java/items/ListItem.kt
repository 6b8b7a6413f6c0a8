package items

/** An item of a list of values. */
interface ListItem {
    /** Whether the item holds nothing but blank text. */
    fun isBlank(): Boolean
}
