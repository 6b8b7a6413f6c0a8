package app.codec

import java.io.IOException

/**
 * Creates codec adapters.
 */
interface CodecAdapterFactory {
    @Throws(IOException::class)
    fun createAdapter(configuration: CodecConfiguration): AsyncCodecAdapter
}
