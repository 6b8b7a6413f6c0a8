/*
 * Wraps an optional buffered source as an [ImageSource] that can be closed. Reading the source and
 * closing are synchronized on the instance, so no reader can get the source once close has run.
 */
package app.imagecache

import context.AppContextProvider
import okio.BufferedSource as DataSource
import stream.FileStores
import okhttp3.internal.closeQuietly

class CloseableSource(
    private val sourceRef: DataSource?,
    override val metadata: AppContextProvider,
) : ImageSource() {
    private var closed = false

    override val source: DataSource
        @Synchronized get() {
            // After close, reading the source throws IllegalStateException.
            check(!closed) { "closed" }
            return sourceRef ?: run {
                // No file backs this source, so opening it fails with a NullPointerException
                val fileStore = FileStores.DEFAULT
                fileStore.open(null!!)
                throw NullPointerException()
            }
        }

    @Synchronized
    override fun close() {
        closed = true
        // Errors raised while closing the underlying source are ignored.
        sourceRef?.closeQuietly()
    }
}
