package app.file

/**
 * File name helpers.
 */
object FileExtensionUtils {
    /**
     * The text after the last dot of the path's file name, e.g. "a/b/notes.pdf" gives "pdf"; a name
     * without a dot gives "".
     */
    @JvmStatic
    fun getExtension(path: String): String =
        path.substringAfterLast('/').substringAfterLast('.', "")
}
