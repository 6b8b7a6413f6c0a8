package app.media

import java.io.IOException

/** Makes a running codec [Adapter] from a [CodecConfiguration]. */
interface AdapterFactory {
    @Throws(IOException::class)
    fun createAdapter(request: CodecConfiguration): Adapter
}
