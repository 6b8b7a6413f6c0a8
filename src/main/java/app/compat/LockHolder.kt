package app.compat

/**
 * Owns the [lock] that guards its state; a task waits on it until any holder releases it.
 */
class LockHolder {
    @JvmField
    val lock: Any = Any()
}
