// Stand-in for Media3's PS SCR reader (PsDurationReader.readScrValueFromPack, package private
// there): the system clock reference of the pack header at the position, which is left as it was.
package mpeg

import media.ParsableBytes

object ScrReader {
    @JvmStatic
    fun readScr(packet: ParsableBytes): Long {
        val buffer = packet.array
        val originalPosition = buffer.position
        if (buffer.bytesLeft() < 9) {
            return -9223372036854775807L
        }
        val scrBytes = ByteArray(9)
        buffer.readBytes(scrBytes, 0, scrBytes.size)
        buffer.position = originalPosition
        if (!checkMarkerBits(scrBytes)) {
            return -9223372036854775807L
        }
        return (((scrBytes[0].toLong() and 0x38L) shr 3) shl 30) or
            ((scrBytes[0].toLong() and 0x03L) shl 28) or
            ((scrBytes[1].toLong() and 0xFFL) shl 20) or
            (((scrBytes[2].toLong() and 0xF8L) shr 3) shl 15) or
            ((scrBytes[2].toLong() and 0x03L) shl 13) or
            ((scrBytes[3].toLong() and 0xFFL) shl 5) or
            ((scrBytes[4].toLong() and 0xF8L) shr 3)
    }

    private fun checkMarkerBits(scrBytes: ByteArray): Boolean {
        if ((scrBytes[0].toInt() and 0xC4) != 0x44) return false
        if ((scrBytes[2].toInt() and 0x04) != 0x04) return false
        if ((scrBytes[4].toInt() and 0x04) != 0x04) return false
        if ((scrBytes[5].toInt() and 0x01) != 0x01) return false
        return (scrBytes[8].toInt() and 0x03) == 0x03
    }
}
