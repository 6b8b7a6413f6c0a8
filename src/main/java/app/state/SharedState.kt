package app.state

/**
 * A value shared between threads, with a [lock] guarding [count].
 */
class SharedState(@JvmField val value: Any?) {
    @JvmField
    val lock: Any = Any()

    @JvmField
    var count: Int = 0
}
