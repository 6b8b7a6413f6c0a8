package app.common

/** Monotonic clocks. */
object Clocks {
    /** Time since an arbitrary origin, in microseconds. */
    fun uptimeMicros(): Long = System.nanoTime() / 1000L
}
