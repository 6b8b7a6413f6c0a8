package app.events

/** Told an Int value. */
fun interface IntCallback {
    fun onValue(value: Int)
}
