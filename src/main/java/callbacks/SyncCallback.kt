package callbacks

/**
 * The callback a sync group runs when a surface has joined it. Kind 19, the surface sync helper's,
 * has nothing to do there: the caller applies the group's transaction itself.
 */
class SyncCallback(private val kind: Int) : Runnable {
    override fun run() {
    }
}
