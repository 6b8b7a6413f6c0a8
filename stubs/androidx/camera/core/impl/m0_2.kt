// Stand-in for CameraX's minified androidx.camera.core.impl.m0_2 (StateObservable.ObserverWrapper):
// c tells whether the observation is active; a(version) asks it to deliver the state on its executor.
package androidx.camera.core.impl

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class m0_2(
    private val state: AtomicReference<*>,
    private val executor: Executor,
    private val observer: X_2
) : Runnable {
    @JvmField
    val c: AtomicBoolean = AtomicBoolean(true)

    private var latestVersion: Int = -1
    private var updating: Boolean = false
    private var lastState: Any? = UNSET

    fun a(version: Int) {
        synchronized(this) {
            if (!c.get() || version <= latestVersion) return
            latestVersion = version
            if (updating) return
            updating = true
        }
        executor.execute(this)
    }

    override fun run() {
        var value: Any?
        var version: Int
        synchronized(this) {
            if (!c.get()) {
                updating = false
                return
            }
            value = state.get()
            version = latestVersion
        }
        while (true) {
            if (lastState != value) {
                lastState = value
                val current: Any? = value
                if (current is j_2) observer.onError(current.a) else observer.a(current)
            }
            synchronized(this) {
                if (version == latestVersion || !c.get()) {
                    updating = false
                    return
                }
                value = state.get()
                version = latestVersion
            }
        }
    }

    private companion object {
        val UNSET: Any = Any()
    }
}
