package app.clock

import android.os.SystemClock
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/**
 * The offset between network time (asked once of an SNTP server) and the device's elapsed
 * realtime clock. [loaderLock] lets one caller at a time load it; [valueLock] guards the values.
 */
object TimeSync {
    /** The SNTP server asked. */
    const val HOST: String = "time.android.com"

    @JvmField
    val loaderLock: Any = Any()

    @JvmField
    val valueLock: Any = Any()

    @JvmField
    var isInitialized: Boolean = false

    /** Network time minus elapsed realtime, in milliseconds. */
    @JvmField
    var offsetMs: Long = 0L

    /** Asks [HOST] for the time and returns network time minus elapsed realtime. */
    @JvmStatic
    @Throws(IOException::class)
    fun loadOffsetMs(): Long {
        DatagramSocket().use { socket ->
            socket.soTimeout = 10_000
            val buffer = ByteArray(48)
            // Version 3, client mode.
            buffer[0] = 0x1B
            val address = InetAddress.getByName(HOST)
            val requestTime = System.currentTimeMillis()
            val requestTicks = SystemClock.elapsedRealtime()
            writeTimestamp(buffer, 40, requestTime)
            socket.send(DatagramPacket(buffer, buffer.size, address, 123))
            val response = DatagramPacket(buffer, buffer.size)
            socket.receive(response)
            val responseTicks = SystemClock.elapsedRealtime()
            val responseTime = requestTime + (responseTicks - requestTicks)
            val originateTime = readTimestamp(buffer, 24)
            val receiveTime = readTimestamp(buffer, 32)
            val transmitTime = readTimestamp(buffer, 40)
            if (transmitTime == 0L) throw IOException("SNTP: zero transmit time")
            val clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2
            return responseTime + clockOffset - responseTicks
        }
    }

    // Seconds since 1900 in the high word, fraction of a second in the low word.
    private const val OFFSET_1900_TO_1970_S: Long = (365L * 70L + 17L) * 24L * 60L * 60L

    private fun readTimestamp(buffer: ByteArray, offset: Int): Long {
        var seconds = 0L
        var fraction = 0L
        for (i in 0 until 4) seconds = (seconds shl 8) or (buffer[offset + i].toLong() and 0xFF)
        for (i in 4 until 8) fraction = (fraction shl 8) or (buffer[offset + i].toLong() and 0xFF)
        if (seconds == 0L && fraction == 0L) return 0L
        return (seconds - OFFSET_1900_TO_1970_S) * 1000L + fraction * 1000L / 0x100000000L
    }

    private fun writeTimestamp(buffer: ByteArray, offset: Int, time: Long) {
        val seconds = time / 1000L + OFFSET_1900_TO_1970_S
        val fraction = (time % 1000L) * 0x100000000L / 1000L
        for (i in 0 until 4) buffer[offset + i] = (seconds shr (24 - 8 * i)).toByte()
        for (i in 0 until 4) buffer[offset + 4 + i] = (fraction shr (24 - 8 * i)).toByte()
    }
}
