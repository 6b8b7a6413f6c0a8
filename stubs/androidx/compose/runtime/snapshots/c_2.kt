// Stands in for Compose runtime's SnapshotKt under its shrunk name (c = the snapshot lock, h = the apply observers), handing observers on to the served Snapshot.
package androidx.compose.runtime.snapshots

/**
 * The apply observers of snapshots: an observer added to [h] (under [c]) is registered with
 * [Snapshot.registerApplyObserver].
 */
object c_2 {
    @JvmField
    val c: Any = Any()

    @JvmStatic
    var h: List<(Set<Any>, Snapshot) -> Unit> = emptyList()
        set(value) {
            value.filter { it !in field }.forEach { Snapshot.registerApplyObserver(it) }
            field = value
        }
}
