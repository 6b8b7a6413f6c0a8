package app.storage

/** Storage whose computations run under a lock. */
object LockedStorage {
    /** The name storages made here are shown with. */
    val label: String = "LockBasedStorageManager"
}
