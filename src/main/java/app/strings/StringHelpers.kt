package app.strings

/**
 * String building helpers.
 */
object StringHelpers {
    /** Appends [flag] and [suffix] to [builder] and gives its text. */
    @JvmStatic
    fun appendFlagAndSuffix(builder: StringBuilder, flag: Boolean, suffix: String): String =
        builder.append(flag).append(suffix).toString()
}
