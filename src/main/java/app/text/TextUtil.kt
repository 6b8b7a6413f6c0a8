package app.text

/** String building helpers. */
object TextUtil {
    /** A builder holding [first] then [second]. */
    @JvmStatic
    fun builderOf(first: String, second: String): StringBuilder = StringBuilder().append(first).append(second)
}
