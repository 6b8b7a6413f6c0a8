/*
 * Serves as either a store of sequenced pending futures or an observable value with observers, and
 * the constructor decides which by filling the same untyped fields differently. The no-argument
 * form backs nextSequence, setResult and release. The one-argument form backs a, e, b and
 * updateState. Every locking method needs lock, which the marker constructor leaves null.
 */
package app.compat

import android.os.Handler
import androidx.camera.core.impl.X_2
import androidx.camera.core.impl.Y_2
import androidx.camera.core.impl.j_2
import androidx.camera.core.impl.m0_2
import androidx.collection.ArrayMap as IndexMap
import com.google.common.util.concurrent.ListenableFuture
import futures.FutureFactory
import futures.ImmediateResultFuture
import app.parcel.MediaLog
import androidx.compose.ui.Modifier.Element as ChainElement
import modifiers.ChainElements
import androidx.compose.runtime.snapshots.Snapshot as RuntimeDefaults
import vectors.ItemVector
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

public class ObservableStateHolder : Y_2 {
    /**
     * Removes the observer's entry from both the map and the set under the lock, after setting the
     * entry's c to false. An unknown observer is ignored.
     */
    override fun a(observer: X_2) {
        synchronized(lock!!) {
            val observation: m0_2? = (observers as HashMap<X_2, m0_2>).remove(observer)
            if (observation != null) {
                observation.c.set(false)
                (listeners as CopyOnWriteArraySet<m0_2>).remove(observation)
            }
        }
    }

    override fun b(): ListenableFuture<*> {
        val value: Any? = (state as AtomicReference<*>).get()
        // A current value of type j_2 yields ImmediateResultFuture(null, 1). Any other value, null
        // included, goes to FutureFactory.immediate.
        return if (value is j_2) ImmediateResultFuture(null, 1) else FutureFactory.immediate(value)
    }

    public fun isSameItem(oldIndex: Int, currentIndex: Int): Boolean {
        val offset: Int = version
        // Both indices are shifted by version. With version 2, comparing 0 to 1 reads slot 2 of
        // state and slot 3 of observers.
        val oldState: ChainElement? = (state as ItemVector).content[oldIndex + offset] as ChainElement?
        val currentState: ChainElement? = (observers as ItemVector).content[offset + currentIndex] as ChainElement?
        RuntimeDefaults.current
        return oldState == currentState || ChainElements.isSameType(oldState, currentState)
    }

    public fun nextSequence(): Int {
        // Returns the value before incrementing, so a new holder hands out 0, 1, 2 in turn.
        synchronized(lock!!) { return version++ }
    }

    override fun e(executor: Executor, observer: X_2) {
        val observation: m0_2
        synchronized(lock!!) {
            val previous: m0_2? = (observers as HashMap<X_2, m0_2>).remove(observer)
            if (previous != null) {
                previous.c.set(false)
                (listeners as CopyOnWriteArraySet<m0_2>).remove(previous)
            }
            observation = m0_2(state as AtomicReference<*>, executor, observer)
            (observers as HashMap<X_2, m0_2>)[observer] = observation
            (listeners as CopyOnWriteArraySet<m0_2>).add(observation)
        }
        // The first callback runs after the lock is released, so observer code does not run while
        // holding it.
        observation.a(0)
    }

    /**
     * The stored runnable is posted at most once because both fields are then nulled. The futures
     * get their fallback after the block, but when called from setResult this still happens under
     * the lock, since synchronized is reentrant.
     */
    public fun release() {
        val sets: List<PendingResultFuture>
        synchronized(lock!!) {
            dispatching = true
            sets = ArrayList((state as IndexMap<Int, PendingResultFuture>).values)
            (state as IndexMap<Int, PendingResultFuture>).clear()
            if ((observers as Runnable?) != null) {
                val handler: Handler = listeners as Handler
                handler.post(observers as Runnable)
                observers = null
                listeners = null
            }
        }
        sets.forEach { obj: PendingResultFuture -> obj.completeWithFallback() }
    }

    public fun setResult(sequence: Int, result: Any?) {
        synchronized(lock!!) {
            val future: PendingResultFuture? = (state as IndexMap<Int, PendingResultFuture>).remove(sequence)
            if (future != null) {
                // result must be non-null. It is set only when its runtime class equals the
                // fallback's class exactly, so a subclass is logged as a mismatch.
                if (future.fallbackResult.javaClass == result!!.javaClass)
                    future.set(result)
                else {
                    MediaLog.warn(
                        "SequencedFutureManager",
                        "Type mismatch, expected " + future.fallbackResult.javaClass.toString() + ", but was " + result.javaClass.toString()
                    )
                }
            }
            if ((observers as Runnable?) != null && (state as IndexMap<Int, PendingResultFuture>).isEmpty()) {
                release()
            }
        }
    }

    /**
     * Only one thread dispatches at a time. A caller that finds dispatching set just bumps version
     * and returns. The dispatcher repeats until no newer version appears; for example, if 4 is set
     * while 3 is being delivered, every observer is notified again with 4. An equal new value
     * returns without a bump.
     */
    public fun updateState(newState: androidx.camera.video.StreamInfo) {
        var observationsCopy: Iterator<*>
        var version: Int
        synchronized(lock!!) {
            if ((state as AtomicReference<Any?>).getAndSet(newState) == newState) return
            version = this.version + 1
            this.version = version
            if (dispatching)
                return
            dispatching = true
            observationsCopy = (listeners as CopyOnWriteArraySet<*>).iterator()
        }
        while (true) {
            while (observationsCopy.hasNext()) {
                val obj: m0_2 = observationsCopy.next() as m0_2
                obj.a(version)
            }
            synchronized(lock!!) {
                if (this.version == version) {
                    dispatching = false
                    return
                } else observationsCopy = (listeners as CopyOnWriteArraySet<*>).iterator()
                version = this.version
            }
        }
    }

    @JvmField
    public var lock: Any? = null

    @JvmField
    public var version: Int = 0

    @JvmField
    public var dispatching: Boolean = false

    @JvmField
    public var state: Any? = null

    @JvmField
    public var observers: Any? = null

    @JvmField
    public var listeners: Any? = null

    public constructor() {
        lock = Any()
        state = IndexMap<Int, PendingResultFuture>()
    }

    public constructor(initialState: Any?) {
        lock = Any()
        version = 0
        dispatching = false
        observers = HashMap<X_2, m0_2>()
        listeners = CopyOnWriteArraySet<m0_2>()
        state = AtomicReference(initialState)
    }

    // Leaves every field at its default value.
    public constructor(marker: Int)
}
