// Stand-in for Media3's PS start-code peek (private in PsBinarySearchSeeker): the big-endian int at
// a position.
package mpeg

object StartCodes {
    @JvmStatic
    fun peekInt(position: Int, data: ByteArray): Int =
        ((data[position].toInt() and 0xFF) shl 24) or
            ((data[position + 1].toInt() and 0xFF) shl 16) or
            ((data[position + 2].toInt() and 0xFF) shl 8) or
            (data[position + 3].toInt() and 0xFF)
}
