// Stand-in for Media3's minified ParsableByteArray (final there, with other member names): hands
// on to the served one.
package media

import androidx.media3.common.util.ParsableByteArray

class ParsableBytes(@JvmField val array: ParsableByteArray) {
    constructor() : this(ParsableByteArray())

    val data: ByteArray
        get() = array.data

    val position: Int
        get() = array.position

    val limit: Int
        get() = array.limit()

    fun resetData(limit: Int, data: ByteArray) {
        array.reset(data, limit)
    }

    fun resetLimit(limit: Int) {
        array.reset(limit)
    }

    fun bytesLeft(): Int = array.bytesLeft()

    fun skipBytes(bytes: Int) {
        array.skipBytes(bytes)
    }

    fun setPosition(position: Int) {
        array.position = position
    }

    fun readUnsignedByte(): Int = array.readUnsignedByte()

    fun readUnsignedShort(): Int = array.readUnsignedShort()
}
