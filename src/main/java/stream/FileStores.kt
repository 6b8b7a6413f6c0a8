package stream

import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

/**
 * Opens files of a file system for reading.
 */
class FileStores private constructor(private val fileSystem: FileSystem) {

    fun open(path: Path): BufferedSource = fileSystem.source(path).buffer()

    companion object {
        /** The device's own file system. */
        val DEFAULT: FileStores = FileStores(FileSystem.SYSTEM)
    }
}
