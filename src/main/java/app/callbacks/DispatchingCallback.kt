/*
 * Implements one callback object for many interfaces from CameraX, Media3 sessions, Compose
 * snapshots, Play services tasks and app fragments, and routes each call by the integer kind fixed
 * at construction. Each constructor sets only kind and a single target. Every method casts target,
 * and often its argument, to the type that kind implies, so a kind paired with the wrong target
 * fails with ClassCastException when the method is called. Methods with a when(kind) handle the
 * kinds they list and send all other kinds to an else branch with its own cast. All changes of
 * state happen on the target or on the argument.
 */
package app.callbacks

import analytics.Bounds
import analytics.Owner
import analytics.Sink
import android.app.PendingIntent
import android.os.RemoteException
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.O_2
import androidx.camera.core.impl.P_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Metadata
import capture.DownloadsByProductBinding
import androidx.media3.common.text.CueGroup as Payload
import com.garreno.app.ui.main.community.CommunityFragment
import com.garreno.app.ui.main.community.tags.PrivateTagPostsFragment
import com.garreno.persistence.model.AppDisabledInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.remoteconfig.get
import config.DefaultListener
import decoder.Holder
import decoder.Offsets
import encoding.ByteCodec
import kotlin.Function2 as TwoArgFunction
import futures.Futures
import futures.ValueListener
import imaging.ImageReaderCounter
import imaging.RotationEvent
import imaging.RotationListener
import player.ParcelSink
import processing.FrameSink
import processing.SensorKey
import processing.StreamState
import processing.SurfaceHandle
import app.compat.BoundServiceHolder
import session.CompatCallback
import session.ConnectionInfo
import session.ControllerCallback
import app.compat.ControllerKey
import session.CustomLayoutResolver
import session.PositionState
import session.PositionUtils
import session.ResultListener
import session.SessionBinderStub
import app.compat.SessionConnection
import app.compat.SessionToken
import source.PlaybackSource
import media.playback.TimelineSnapshot
import subtitles.Collector
import subtitles.Frame
import androidx.media3.extractor.text.CuesWithTiming as Sample
import transform.RotationHelper
import util.FrameListener
import util.Log2
import util.ResultCallback
import java.io.IOException

/**
 * Callback shared by several call sites; [kind] selects the behaviour and
 * [target] is the captured object it works on.
 */
class DispatchingCallback : CallbackToFutureAdapter.Resolver<Any?>, O_2<P_2>, RotationListener, FrameListener, ValueListener, ResultCallback, OnCompleteListener<Any?>, CompatCallback, ControllerCallback, ResultListener {

    /**
     * Selects the branch taken in each multi-purpose method; the typed constructors set 21, 22 or
     * 23, and the general constructor takes any value.
     */
    @JvmField
    val kind: Int
    /**
     * The one object every method works on; it is cast without checks, so its runtime type must
     * match what kind's branches expect.
     */
    @JvmField
    val target: Any?

    constructor(owner: Owner, offsets: Offsets) {
        // owner is not stored; with kind 21, invoke adds the dropped and rendered buffer counts
        // from these offsets into a Bounds.
        kind = 21; target = offsets
    }

    constructor(owner: Owner, source: PlaybackSource, snapshot: TimelineSnapshot, error: IOException, wasCanceled: Boolean) {
        // Only the snapshot is kept; with kind 22, invoke copies its periodIndex into
        // Bounds.loadErrorDataType.
        kind = 22; target = snapshot
    }

    constructor(owner: Owner, target: Any?, time: Long) {
        this.kind = 23
        this.target = target
    }

    /**
     * The caller picks the kind and must pass a target of the type that kind's branches cast to.
     */
    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    /**
     * Ignores arg0 and returns the future read from target.
     */
    override fun apply(arg0: Any?): ListenableFuture<*> {
        return (target as androidx.camera.core.b_2).j
    }

    /**
     * Kind 8 turns a timed cue sample into an encoded Frame held by the collector; every other
     * kind appends the sample to an ImmutableList.Builder target.
     */
    override fun accept(arg0: Any?) {
        when (kind) {
            8 -> {
                val sample = arg0 as Sample
                val collector = target as Collector
                val timeUs = sample.startTimeUs
                // The cues and the sample duration are encoded together into one payload, and the
                // Frame pairs it with the start time.
                val data = ByteCodec.encode(sample.cues, sample.durationUs)
                val frame = Frame(data, timeUs)
                // Every frame is kept in samples, whether or not it is written out below.
                collector.samples.add(frame)
                val seekTimeUs = collector.seekTimeUs
                // Writes at once when seekTimeUs equals this fixed value or the sample starts at
                // or after it; e.g. with seekTimeUs 5000000, a sample at 4000000 is only stored,
                // while one at 5000000 is also written.
                if (seekTimeUs == -9223372036854775807L || sample.startTimeUs >= seekTimeUs) {
                    collector.writeToOutput(frame)
                }
            }
            else -> (target as ImmutableList.Builder<Any?>).add(arg0 as Sample)
        }
    }

    fun addGlobalObserver() {
        // target must be a function taking the changed set and the snapshot.
        val observer = target as TwoArgFunction<Set<Any>, androidx.compose.runtime.snapshots.Snapshot, Unit>
        // The read-modify-write of the shared field happens inside the lock, so two concurrent
        // calls cannot both read the old value and lose one addition.
        synchronized(androidx.compose.runtime.snapshots.c_2.c) {
            androidx.compose.runtime.snapshots.c_2.h = androidx.compose.runtime.snapshots.c_2.h + observer
        }
    }

    /**
     * Hands the completer to the target chosen by kind and returns a string that
     * CallbackToFutureAdapter uses as the future's debug tag; the future stays pending until that
     * target completes it.
     */
    override fun attachCompleter(arg0: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            0 -> {
                val waiter = target as RepeatingRequestWaiter
                waiter.completer = arg0
                "WaitForRepeatingRequestStart[$waiter]"
            }
            3 -> {
                val executor = com.bumptech.glide.c_2.s()
                val future = target as ListenableFuture<Any?>
                // Forwards the target future's outcome to arg0 through Futures.propagate on the
                // executor obtained just above.
                Futures.propagate(false, future, arg0, executor)
                "nonCancellationPropagating[$future]"
            }
            5 -> {
                val sink = target as FrameSink
                sink.completer = arg0
                "SettableFuture hashCode: " + sink.hashCode()
            }
            6 -> {
                (target as SurfaceHandle).closeCompleter = arg0
                "SurfaceOutputImpl close future complete"
            }
            else -> {
                val audioSource = target as androidx.camera.video.internal.audio.e_2
                // The completer goes into a task run on an executor taken from the audio source,
                // so the future is finished from that task and not within this call.
                audioSource.a.execute(androidx.camera.video.internal.audio.c_2(audioSource, arg0))
                "AudioSource-release"
            }
        }
    }

    @Throws(RemoteException::class)
    override fun dispatchIntent(arg0: SessionBinderStub, arg1: Int) {
        // target is the session activity PendingIntent and may be null; it is passed on together
        // with arg1.
        arg0.onSessionActivityChanged(arg1, target as PendingIntent?)
    }

    /**
     * Applies the stored value to the argument: kinds 16 to 18 forward to a ParcelSink, and 21 and
     * 22 update a Bounds.
     */
    override fun invoke(arg0: Any?) {
        when (kind) {
            16 -> {
                (arg0 as ParcelSink).writeSession(target as Payload)
            }
            17 -> {
                (arg0 as ParcelSink).onMediaMetadataChanged((target as Holder).player.mediaMetadata)
            }
            18 -> {
                (arg0 as ParcelSink).onMetadata(target as Metadata)
            }
            21 -> {
                val bounds = arg0 as Bounds
                val offsets = target as Offsets
                // The counts accumulate across calls instead of replacing earlier ones; e.g. 2
                // frames already dropped plus 3 in the offsets gives 5.
                bounds.droppedFrames += offsets.droppedBufferCount
                bounds.playedFrames += offsets.renderedBufferCount
            }
            22 -> {
                (arg0 as Bounds).loadErrorDataType = (target as TimelineSnapshot).periodIndex
            }
            else -> {
                arg0 as Sink
            }
        }
    }

    override fun onBound(arg0: BoundServiceHolder) {
        // Kind 26 applies a connection result to the holder; every other kind applies a position
        // update.
        when (kind) {
            26 -> {
                val binder = arg0.sessionBinder
                val controller = arg0.controller
                // A binder that is already set means a result was applied before, so this one
                // releases the controller and overwrites nothing.
                if (binder != null) {
                    Log2.w(
                        "MCImplBase",
                        "Cannot be notified about the connection result many times. Probably a bug or malicious app."
                    )
                    controller.release()
                } else {
                    val info = target as ConnectionInfo
                    arg0.sessionBinder = info.sessionBinder
                    arg0.sessionCommands = info.sessionCommands
                    arg0.playerCommandsFromSession = info.playerCommandsFromSession
                    arg0.playerCommandsFromPlayer = info.playerCommandsFromPlayer
                    // The command set combined from the session and player lists is stored and
                    // also used to resolve the custom layout.
                    val commands = BoundServiceHolder.intersectCommands(info.playerCommandsFromSession, info.playerCommandsFromPlayer)
                    arg0.intersectedPlayerCommands = commands
                    arg0.customLayout = info.customLayout
                    arg0.resolvedCustomLayout = CustomLayoutResolver.resolve(info.customLayout, arg0.sessionCommands, commands)
                    arg0.playerInfo = info.playerInfo
                    try {
                        // If linking the death recipient fails, the controller is released and
                        // notifyAccepted is never reached, although the fields set above keep
                        // their new values.
                        info.sessionBinder.asBinder().linkToDeath(arg0.deathRecipient, 0)
                    } catch (e: RemoteException) {
                        controller.release()
                        return
                    }
                    val token = arg0.token
                    val uid = token.impl.uid
                    val packageName = token.impl.packageName
                    // The new token keeps uid and package name from the existing token but takes
                    // versions, binder and extras from the connection result.
                    arg0.connectedToken = SessionToken(
                        uid,
                        info.libraryVersion,
                        info.sessionInterfaceVersion,
                        packageName,
                        info.sessionBinder,
                        info.tokenExtras
                    )
                    // Reached only after every field is set and the death link succeeded.
                    controller.notifyAccepted()
                }
            }
            else -> {
                // Position updates are dropped while disconnected or while masking requests are
                // pending.
                if (arg0.isConnected && arg0.pendingMaskingRequests.isEmpty()) {
                    val current = arg0.playerInfo.positionState
                    val update = target as PositionState
                    // Only a strictly newer update for the same item is applied; e.g. current 1000
                    // ms and update 1200 ms replaces it, while an update also at 1000 ms does not.
                    if (current.eventTimeMs < update.eventTimeMs && PositionUtils.isSameItem(update, current)) {
                        arg0.playerInfo = arg0.playerInfo.copyWithPositionState(update)
                    }
                }
            }
        }
    }

    override fun onComplete(it: Task<Any?>) {
        // A failed task changes nothing, so the earlier live value and stored flag remain.
        if (it.isSuccessful) {
            val listener = target as DefaultListener
            val liveData = listener.appDisabledInfo
            val disabled = listener.remoteConfig["app_disabled"].asBoolean()
            val message = listener.remoteConfig["app_disabled_msg"].asString()
            liveData.setValue(AppDisabledInfo(disabled, message))
            // Only the disabled flag is persisted, under the key "app_disabled", and it is read
            // from remote config a second time for that.
            val storage = listener.storage()
            storage.set(listener.remoteConfig["app_disabled"].asBoolean(), "app_disabled")
        }
    }

    override fun b(arg0: P_2) {
        // Kind 1 counts the frame under the counter's lock before dispatching it; every other kind
        // reports a result or a capture error to the binding.
        when (kind) {
            1 -> {
                val counter = target as ImageReaderCounter
                synchronized(counter.lock) {
                    counter.pendingCount++
                }
                counter.dispatchImage(arg0)
            }
            else -> {
                val binding = target as DownloadsByProductBinding
                // A null result and an IllegalStateException both end as ERROR_CAPTURE_FAILED;
                // only the exception case carries a cause.
                try {
                    val image = arg0.a()
                    if (image != null) {
                        binding.onImageReady(image)
                    } else {
                        binding.onCaptureError(ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "Failed to acquire latest image", null))
                    }
                } catch (e: IllegalStateException) {
                    binding.onCaptureError(ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "Failed to acquire latest image", e))
                }
            }
        }
    }

    override fun onResolve(arg0: SessionConnection, arg1: ControllerKey, arg2: Int): Any? {
        // Ignores arg2 and flushes the stored list to arg1 through the connection.
        return arg0.flushToTarget(arg1, target as ImmutableList<*>)
    }

    override fun onRotationChanged(arg0: RotationEvent) {
        for ((key, value) in target as Map<SensorKey, StreamState>) {
            // Rotation relative to each sensor is the event's degrees minus the sensor's, negated
            // when mirrored; e.g. event 0 and sensor 90 give -90, which wraps to 270, and a
            // mirrored stream gets 90.
            var rotation = arg0.rotationDegrees - key.rotationDegrees
            if (key.mirroring) {
                rotation = -rotation
            }
            RotationHelper.DEFAULT_RECT
            // Normalise into [0, 360)
            val normalized = (rotation % 360 + 360) % 360
            value.updateTransformation(normalized, -1)
        }
    }

    fun stopRefreshing() {
        // Kind 4 expects the community screen; every other kind expects the private tag posts
        // screen.
        when (kind) {
            4 -> {
                (target as CommunityFragment).stopRefreshing()
            }
            else -> {
                (target as PrivateTagPostsFragment).stopRefreshing()
            }
        }
    }

}
