/*
 * Pairs a CodecSession with integer configuration flags as a value-compared entry.
 */
package app.theme

import app.codec.CodecSession

internal data class ImageVectorEntry(val imageVector: CodecSession, val configFlags: Int)
