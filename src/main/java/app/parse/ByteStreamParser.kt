package app.parse

import util.FrameListener

/**
 * Parses a byte range (e.g. a subtitle file) and hands each sample to an output as it is read.
 */
interface ByteStreamParser {
    /** Parses [length] bytes of [data] from [offset] and passes each sample to [output]. */
    fun parse(data: ByteArray, offset: Int, length: Int, options: ParseOptions, output: FrameListener)
}
