/*
 * Packs many small deferred actions into one Runnable. Each instance stores an integer kind and a
 * target object, and run() switches on the kind, casts the target to the type that case expects
 * and performs one action on it. The private constructor takes the kind directly, while the public
 * constructors either fix the kind for a specific target type or take it as the second argument. A
 * kind that does not match its target's type fails with a ClassCastException only when run, and
 * any kind without its own case falls through to releasing an ObservableStateHolder.
 */
package app.dispatch

import app.community.callbacks.PostViewHolder
import app.compat.BoundServiceHolder
import app.compat.LockHolder
import app.compat.ObservableStateHolder
import app.compat.MediaController2 as PlayerController
import app.effects.DeferredEffect
import app.errors.Errors
import app.futures.CancelledResult
import app.handles.ProcessorHandle
import app.listeners.ListenerRegistration
import app.listeners.ResultCallback
import app.logging.CameraLog
import app.logging.SessionToken
import app.media.FrameSink
import app.media.OutputSurface
import app.media.ProcessorOutput
import app.media.SurfaceHandle
import app.notify.StateEvent
import app.notify.StatePublisher
import app.processing.SurfaceNodeRequest
import app.processing.SurfaceNodeState
import app.quirks.DeviceQuirks
import app.quirks.StreamingTimeoutQuirk
import Z.n_2 as RecordingTask
import app.recreate.RecreateHelper
import app.recreate.RecreateLifecycleCallbacks
import app.semantics.SemanticsEntry
import app.semantics.SemanticsNodeHolder
import app.tasks.PairTask
import app.threading.ThreadGuard
import app.timer.PlaybackWatchdog
import app.timer.TimerState
import app.util2.loadImageResource
import app.util2.navigate
import app.util2.navigator
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.compose.ui.semantics.d
import androidx.compose.ui.semantics.g
import androidx.work.CoroutineWorker
import androidx.work.e
import androidx.work.f
import com.garreno.app.R
import com.garreno.app.ui.main.audio_player.AudioPlayerFragment
import com.garreno.app.ui.main.community.create_post.CreatePostFragment
import com.garreno.app.ui.stories.preview.StoriesDurationButton
import com.garreno.app.utils.views.CustomBottomNavigation
import android.app.Activity
import android.os.Build
import android.view.View

/**
 * kind selects the branch in run(), and target is the single object that branch acts on; it is
 * typed Any so one class can serve every case.
 */
class DispatchTask private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Runnable {
    /**
     * The token is accepted but never stored; the kind is fixed at 5.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(target: DeferredEffect, token: SessionToken) : this(5, target)
    /**
     * The enabled flag is not stored; the kind is fixed at 19.
     */
    constructor(target: SurfaceNodeRequest, enabled: Boolean) : this(19, target)
    /**
     * Argument order is swapped relative to the private constructor, so the Int becomes kind: for
     * example, DispatchTask(fragment, 8) runs the CreatePostFragment navigation case.
     */
    constructor(target: Any, index: Int) : this(index, target)
    /**
     * The unchecked casts cover only the generic collection casts in case 13; the plain casts
     * still throw at run time when the target has the wrong type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // Puts the drawable back into the resting state and clears pendingReset; a null
            // drawable skips only the state change, and the field is still cleared.
            0 -> { val holder = target as PressedStateHolder; holder.drawable?.setState(PressedStateHolder.RESTING_STATE); holder.pendingReset = null }
            1 -> { (target as CustomBottomNavigation).visibility = View.GONE }
            // Scales the view back to 1 on both axes over 150 ms; binding must be non-null or the
            // !! throws.
            2 -> { val b = (target as StoriesDurationButton).binding; b!!.root.animate().setDuration(150L).scaleY(1f).scaleX(1f).start() }
            // get() is called only on a finished future, so it does not block the caller.
            // The lesson's item is loaded into the service's player first, as the video player
            // loads its own, so that playback has something to play.
            3 -> { val f = target as AudioPlayerFragment; val fut = f.controllerFuture; if (fut != null && fut.isDone) { f.mediaController = fut.get() as PlayerController?
                val m = f.fileMediaItem
                // The media type travels in the extras under current_media_type, with -1 when the
                // item has no type.
                f.mediaService.loadMediaItem(MediaItem.Builder().setMediaId(m.id.toString()).setUri(m.url).setMediaMetadata(MediaMetadata.Builder()
                    .setTitle(m.title).setArtist(m.subtitle).setExtras(bundleOf("current_media_type" to (m.type ?: -1))).build()).build())
                // Reached only when the future was done, after the item has been handed to the
                // service.
                f.mediaController?.updateProgress(true) } }
            4 -> (target as androidx.camera.core.c_2).n()
            5 -> { target as DeferredEffect; throw NullPointerException() }
            // On Android a lower priority value runs more urgently; the raised priority is not
            // restored after the wrapped Runnable returns.
            6 -> { android.os.Process.setThreadPriority(-16); (target as Runnable).run() }
            // binding must be non-null or the !! throws; the image resource is passed as a raw id.
            7 -> { val img = (target as PostViewHolder).binding!!.mediaImage; img.loadImageResource(2131231622, false) }
            8 -> (target as CreatePostFragment).navigator().navigate(R.id.action_createPostFragment_to_locationSelector, true)
            9 -> { val ex = Exception("Failed to snapshot: OpenGLRenderer not ready."); (target as androidx.concurrent.futures.j_2).d(ex) }
            10 -> (target as OutputSurface).close()
            // closeRequested is set before closeIfIdle runs, so that call already sees the
            // request.
            11 -> { val fs = target as FrameSink; fs.closeRequested = true; fs.closeIfIdle() }
            12 -> (target as SurfaceHandle).invalidate()
            13 -> {
                val h = target as SurfaceNodeState
                // A null outputs map leaves nothing to disconnect, and the case does nothing.
                val m = h.outputs as SurfaceProcessorNode.Out?
                if (m != null) {
                    for (q in m.values as Collection<ProcessorOutput>) {
                        // The thread check runs once per output, before that output is touched.
                        ThreadGuard.check()
                        q.disconnect()
                        // Each output is marked closed only after its disconnect call returns.
                        q.closed = true
                    }
                }
            }
            // b(null) is called only when the worker's future holds a CancelledResult; otherwise
            // nothing happens.
            14 -> { val w = target as CoroutineWorker; val f = w.f; if (f.a is CancelledResult) w.e.b(null) }
            // The warning is logged every time, but the recording task is handed on only when the
            // device quirk list contains StreamingTimeoutQuirk.
            15 -> { CameraLog.warn("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms"); val r = DeviceQuirks.quirks.find(StreamingTimeoutQuirk::class.java); if (r != null) { androidx.camera.video.h_2.p(target as RecordingTask) } }
            16 -> (target as androidx.camera.video.j_2).n()
            17 -> (target as androidx.camera.video.m_2).k.b(null)
            18 -> {
                val p = target as androidx.compose.ui.contentcapture.a_2
                // When p.e() is false the whole pass is skipped, leaving the previous map, k0 and
                // t0 untouched.
                if (p.e()) {
                    val scheduler = p.a
                    scheduler.t(true)
                    // l and then j both pair the current root with the earlier root snapshot k0,
                    // and both run before d() is read below.
                    p.l(scheduler.p.rootNode(), p.k0)
                    val r = scheduler.p
                    p.j(r.rootNode(), p.k0)
                    val s = p.d()
                    val t = s.keys
                    val u = s.metadata
                    val previous = p.Z
                    var i = 0
                    // lastGroup is the index of the last metadata word scanned; a metadata array
                    // shorter than two words makes it negative, and the scan is skipped.
                    val lastGroup = u.size - 2
                    if (lastGroup >= 0) {
                        // Walks the occupied slots of the current map, eight control bytes per group
                        while (true) {
                            val group = u[i]
                            // A group for which this bit test equals the mask is passed over
                            // without reading any of its slots.
                            if ((group.inv() shl 7 and group and -9187201950435737472L) != -9187201950435737472L) {
                                // For i below lastGroup, (i - lastGroup).inv() is non-negative and
                                // ushr 31 gives 0, so 8 slots are read; at i == lastGroup, 0.inv()
                                // is -1 and ushr 31 gives 1, so only 7 are read.
                                val slotCount = 8 - (i - lastGroup).inv().ushr(31)
                                var slot = 0
                                var word = group
                                while (slot < slotCount) {
                                    // A control byte below 128 has its top bit clear and marks an
                                    // occupied slot, whose key sits at index group * 8 + slot.
                                    if ((word and 0xffL) < 128L) {
                                        val id = t[(i shl 3) + slot]
                                        val entry = previous.get(id) as SemanticsEntry?
                                        val holder = s.get(id) as SemanticsNodeHolder?
                                        val node = holder?.node
                                        if (node == null) {
                                            Errors.illegalState("no value for specified key")
                                            throw NullPointerException()
                                        }
                                        val nodeId = node.g
                                        val config = node.d
                                        // A node with no entry in previous is new, so the first
                                        // value of its u property is reported through k; a missing
                                        // value is reported as the string "null".
                                        if (entry == null) {
                                            for (property in config) {
                                                val key = property.key
                                                if (key == androidx.compose.ui.semantics.c_2.u) {
                                                    val l = androidx.compose.ui.semantics.a_2.a(config, androidx.compose.ui.semantics.c_2.u) as List<*>?
                                                    val value = if (l != null) l.firstOrNull() else null
                                                    p.k(nodeId, value.toString())
                                                }
                                            }
                                        } else {
                                            for (property in config) {
                                                val key = property.key
                                                if (key == androidx.compose.ui.semantics.c_2.u) {
                                                    val oldList = androidx.compose.ui.semantics.a_2.a(entry.config, androidx.compose.ui.semantics.c_2.u) as List<*>?
                                                    val oldValue = if (oldList != null) oldList.firstOrNull() else null
                                                    val newList = androidx.compose.ui.semantics.a_2.a(config, androidx.compose.ui.semantics.c_2.u) as List<*>?
                                                    val newValue = if (newList != null) newList.firstOrNull() else null
                                                    // For a known node, k is called only when the first
                                                    // u value differs by equals from the one in the
                                                    // stored snapshot.
                                                    if (oldValue != newValue) {
                                                        p.k(nodeId, newValue.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Shifting right by 8 brings the next slot's control byte into
                                    // the low eight bits.
                                    word = word shr 8
                                    slot++
                                }
                                // Only the last group gets a slotCount of 7, so this break and the
                                // i == lastGroup check below both end the loop there.
                                if (slotCount != 8) break
                            }
                            if (i == lastGroup) break
                            i++
                        }
                    }
                    // previous is rebuilt from scratch, so the next pass compares against the
                    // nodes present now and dropped nodes leave no entry.
                    previous.clear()
                    val current = p.d()
                    val currentKeys = current.keys
                    val currentValues = current.values
                    val currentMetadata = current.metadata
                    val lastCurrentGroup = currentMetadata.size - 2
                    if (lastCurrentGroup >= 0) {
                        i = 0
                        while (true) {
                            val group = currentMetadata[i]
                            if ((group.inv() shl 7 and group and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - (i - lastCurrentGroup).inv().ushr(31)
                                var slot = 0
                                var currentW = group
                                while (slot < slotCount) {
                                    if ((currentW and 0xffL) < 128L) {
                                        val index = (i shl 3) + slot
                                        val id = currentKeys[index]
                                        val holder = currentValues[index] as SemanticsNodeHolder
                                        // p.d() is called again for every stored node, so each
                                        // entry holds the result of that call at the moment it is
                                        // stored.
                                        previous.set(id, SemanticsEntry(holder.node, p.d()))
                                    }
                                    currentW = currentW shr 8
                                    slot++
                                }
                                if (slotCount != 8) break
                            }
                            if (i == lastCurrentGroup) break
                            i++
                        }
                    }
                    // The root snapshot is replaced only after all node entries are stored, and t0
                    // is then set to false.
                    p.k0 = SemanticsEntry(r.rootNode(), p.d())
                    p.t0 = false
                }
            }
            19 -> target as SurfaceNodeRequest
            20 -> {
                val act = target as Activity
                // An activity that is already finishing is not recreated.
                if (!act.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // API 28 and above call recreate() directly, with no reflection.
                    if (sdk >= 28) {
                        act.recreate()
                    } else {
                        // On API 26 and 27 the activity is relaunched through reflection; otherwise recreate() runs under temporary lifecycle callbacks
                        val needsRelaunch = sdk == 26 || sdk == 27
                        val relaunch = RecreateHelper.requestRelaunchMethod
                        var recreated = false
                        // The reflective path runs only when a perform-stop method was found and,
                        // on API 26 and 27, the relaunch method as well; otherwise the plain
                        // recreate() at the end is used.
                        if ((!needsRelaunch || relaunch != null) && (RecreateHelper.performStopMethodAlt != null || RecreateHelper.performStopMethod != null)) {
                            recreated = try {
                                // The activity's token and main thread are read by reflection; a
                                // null in either returns false and falls back to plain recreate().
                                val token = RecreateHelper.tokenField.get(act)
                                val mainThread = if (token != null) RecreateHelper.mainThreadField.get(act) else null
                                if (token == null || mainThread == null) {
                                    false
                                } else {
                                    val application = act.application
                                    val callbacks = RecreateLifecycleCallbacks(act)
                                    // The callbacks are registered before the relaunch or recreate
                                    // call is made.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = RecreateHelper.mainHandler
                                    handler.post(PairTask(9, callbacks, token))
                                    try {
                                        if (needsRelaunch) {
                                            relaunch!!.invoke(mainThread, token, null, null, 0, false, null, null, false, false)
                                        } else {
                                            act.recreate()
                                        }
                                    } finally {
                                        // Posted in finally, so this task is queued whether or not
                                        // the relaunch or recreate call throws.
                                        handler.post(PairTask(10, application, callbacks))
                                    }
                                    true
                                }
                            } catch (e: Throwable) {
                                // Any Throwable on the reflective path counts as failure and leads
                                // to the plain recreate() below.
                                false
                            }
                        }
                        if (!recreated) act.recreate()
                    }
                }
            }
            // The current state is read once and used both as the published state and inside the
            // StateEvent; the listeners are flushed afterwards.
            21 -> { val g = target as StatePublisher; val state = g.currentState(); g.publish(state, 1028, StateEvent(state)); g.listeners.flush() }
            // The flag is set once elapsedMs reaches 300000 ms, that is five minutes, and the
            // counter restarts from 0: for example, 299999 changes nothing, while 300000 sets the
            // flag.
            22 -> { val t = target as PlaybackWatchdog; if (t.elapsedMs >= 300000L) { (t.holder.value as TimerState).idleTimeoutReached = true; t.elapsedMs = 0L } }
            23 -> (target as ProcessorHandle).dispatch()
            // The removed flag keeps a second run from notifying the listener again; on the first
            // run the listener is told, then the registration leaves the owner's list and the flag
            // is set.
            24 -> { val e = target as ListenerRegistration; if (!e.removed) { e.listener?.onRemoved(e.key); e.owner.registrations.remove(e); e.removed = true } }
            25 -> (target as ResultCallback).deliver(null)
            26 -> (target as PlayerController).release()
            // The service is unbound only while a connection exists, and the connection is nulled
            // so a later run does not unbind it again; pending items are cleared in either case.
            27 -> { val h = target as BoundServiceHolder; val conn = h.connection; if (conn != null) { h.context.unbindService(conn); h.connection = null }; h.pending.items.clear() }
            // The empty block only waits until the lock is free, then releases it at once.
            28 -> kotlin.synchronized((target as LockHolder).lock) { }
            else -> (target as ObservableStateHolder).release()
        }
    }
}
