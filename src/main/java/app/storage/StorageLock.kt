package app.storage

/** The lock a storage's computations run under. */
interface StorageLock {
    fun lock()

    fun unlock()
}
