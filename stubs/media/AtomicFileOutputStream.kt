// Stand-in for Media3's AtomicFile.AtomicFileOutputStream (private there): writes the file and
// syncs it to disk before closing.
package media

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class AtomicFileOutputStream(file: File) : OutputStream() {
    private val fileOutputStream: FileOutputStream = FileOutputStream(file)
    private var closed: Boolean = false

    @Throws(IOException::class)
    override fun write(b: Int) {
        fileOutputStream.write(b)
    }

    @Throws(IOException::class)
    override fun write(b: ByteArray, off: Int, len: Int) {
        fileOutputStream.write(b, off, len)
    }

    @Throws(IOException::class)
    override fun flush() {
        fileOutputStream.flush()
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        closed = true
        flush()
        try {
            fileOutputStream.fd.sync()
        } catch (e: IOException) {
            androidx.media3.common.util.Log.w("AtomicFile", "Failed to sync file descriptor:$e")
        }
        fileOutputStream.close()
    }
}

