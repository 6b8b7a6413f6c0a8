package values

/** Holds a list of values. */
interface ValueHolder {
    fun getList(): List<*>

    /** Whether the list holds nothing worth showing. */
    fun isTrivial(): Boolean
}
