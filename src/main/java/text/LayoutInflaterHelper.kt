package text

/**
 * String building for the generated toString of directions.
 */
object LayoutInflaterHelper {
    /** Appends the value and the closing text and returns the built string. */
    @JvmStatic
    fun appendAndClose(value: Int, sb: StringBuilder, end: String): String {
        sb.append(value)
        sb.append(end)
        return sb.toString()
    }
}
