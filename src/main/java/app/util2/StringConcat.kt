package app.util2

/**
 * Joins three strings in order, e.g. a file-name prefix, a time stamp and a separator.
 */
fun concatThree(first: String, second: String, third: String): String = first + second + third
