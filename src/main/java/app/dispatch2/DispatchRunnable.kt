/*
 * Runs one of many small callbacks picked by an integer id, so callers can post a single Runnable
 * type to an Executor or Handler and have it act later on two untyped objects. run() casts first
 * and second to the types the chosen branch expects, so a wrong pairing of id and arguments fails
 * with ClassCastException only when the task runs, not when it is built. Two longer branches have
 * their own methods: id 22 checks encoder state and re-posts the format as an id 23 task on the
 * encoder's callback executor, and id 28 registers a session callback. Any id not listed falls
 * through to the ControllerEntry branch.
 */
package app.dispatch2

import android.content.Context
import android.graphics.Typeface
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.session.MediaController
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.util.LongSparseArray
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.impl.CameraCaptureCallback as CaptureCallback
import androidx.camera.core.impl.X_2
import androidx.camera.core.impl.f0_2
import androidx.camera.core.impl.g0_2
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSourceAccessException
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.session.legacy.MediaSessionCompat
import audio.AudioEventRunnable
import audio.AudioRenderer
import audio.AudioTrackConfig
import binder.CallbackStub
import cancellation.CancelledMarker
import capture.ContentCaptureEvents
import com.facebook.appevents.aam.MetadataViewObserver
import common.ValueWrapper
import drm.SessionReservation
import encoding.EncodedData
import encoding.EncoderCallbacks
import encoding.EncoderInput
import encoding.PendingBuffer
import encoding.SurfaceListener
import events.EventCall
import androidx.core.content.res.ResourcesCompat.FontCallback
import app.util.ValueConsumer
import holders.EventDispatcher
import holders.SharedHolder
import listeners.StateListener
import media.PlaybackTimeline
import mediautil.MediaUtil
import mediautil.Platform
import player.ComponentListener
import player.ConcatTimeline
import player.InfoUpdate
import player.PlaybackLoop
import player.PlaybackState
import player.PlayerImpl
import player.SourceHolderSnapshot
import player.TargetMessage
import session.ControllerEntry
import session.EntryTask
import sink.AudioSinkListener
import camera.CameraLog
import tracking.StateTracker
import work.StatusTask
import java.util.ArrayList
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

/**
 * Runnable that runs one of several small tasks, chosen by [id], on the two objects it carries.
 *
 * @property first first of the attached objects
 * @property second second of the attached objects
 */
class DispatchRunnable(
    val id: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    /**
     * Handles id 22. It only forwards the new format when the encoder is in an active state, and
     * it delivers it by building a new id 23 task rather than calling the callbacks directly.
     */
    private fun onOutputFormatChanged() {
        val encoderCallback = first as androidx.camera.video.internal.encoder.f_2
        val format = second as MediaFormat
        // When i is set, the format change is dropped and only a warning is logged.
        if (encoderCallback.i) {
            CameraLog.warn(encoderCallback.j.a, "Receives onOutputFormatChanged after codec is reset.")
        } else {
            // Matching is on the state's name string, so a state constant not listed here reaches
            // the else branch and throws IllegalStateException.
            when (encoderCallback.j.t.name) {
                "CONFIGURED",
                "ERROR",
                "RELEASED",
                -> {}

                "STARTED",
                "PAUSED",
                "STOPPING",
                "PENDING_START_PAUSED",
                "PENDING_START",
                "PENDING_RELEASE",
                -> {
                    // r and s are read together under lock b, so the callbacks and their executor
                    // come from the same moment; the execute call below runs outside the lock.
                    val (callbacks, executor) = synchronized(encoderCallback.j.b) {
                        val encoder = encoderCallback.j
                        Pair(encoder.r, encoder.s)
                    }
                    // A rejected post, for example to an executor that has been shut down, is only
                    // logged, and that format is never delivered.
                    try {
                        (executor as Executor).execute(DispatchRunnable(23, callbacks, format))
                    } catch (e: RejectedExecutionException) {
                        CameraLog.error(encoderCallback.j.a, "Unable to post to the supplied executor.", e)
                    }
                }

                else -> throw IllegalStateException("Unknown state: " + encoderCallback.j.t)
            }
        }
    }

    /**
     * Handles id 28: wraps the token in a new SharedHolder, stores it on the controller, then
     * registers the controller's callback once with both the framework MediaController and, when
     * present, the extra binder.
     */
    private fun connectController() {
        val controller = first as androidx.media3.session.a_2
        val token = second as MediaSessionCompat.Token
        // controller.g is replaced before the null check below, so it holds the new holder even
        // when the method then throws.
        val holder = SharedHolder(controller.a, token)
        controller.g = holder
        val callback = controller.e
        var handler: Handler? = controller.b.e
        if (callback == null) {
            throw IllegalArgumentException("callback must not be null")
        }
        // The set in holder.second keeps one registration per callback; adding the same callback
        // again only logs a warning and registers nothing.
        if (!(holder.second as MutableSet<Any?>).add(callback)) {
            Log.w("MediaControllerCompat", "the callback has already been registered")
        } else {
            // Handler() with no argument binds to the calling thread's Looper, so this fallback
            // needs a calling thread that has one.
            if (handler == null) {
                handler = Handler()
            }
            callback.setHandler(handler)
            val impl = holder.first as androidx.media3.session.legacy.c_2
            val mediaController: MediaController = impl.a
            val frameworkCallback = callback.frameworkCallback!!
            mediaController.registerCallback(frameworkCallback, handler)
            // Under lock impl.b, a present extra binder gets a new CallbackStub registered through
            // p1 and recorded in impl.d; without one, extraCallback is cleared and the callback is
            // added to impl.c instead.
            synchronized(impl.b) {
                val extraBinder = impl.e.a()
                if (extraBinder != null) {
                    val stub = CallbackStub(callback)
                    impl.d.put(callback, stub)
                    callback.extraCallback = stub
                    try {
                        extraBinder.p1(stub)
                        callback.postMessage(13, null, null)
                    } catch (e: RemoteException) {
                        Log.e("MediaControllerCompat", "Dead object in registerCallback.", e)
                    }
                } else {
                    callback.extraCallback = null
                    impl.c.add(callback)
                }
            }
        }
    }

    override fun run() {
        when (id) {
            0 -> (first as EventForwarder).consumer.accept(second as ForwardedEvent)
            1 -> {
                val capture = first as androidx.camera.video.j_2
                val current = capture.m
                // Identity, not equality, is compared against the current m, so a task queued for
                // an object that has since been replaced does nothing.
                if ((second as androidx.camera.core.impl.F_2) === current) {
                    capture.D()
                }
            }

            2 -> {
                val callback = first as CaptureCallback
                val config: f0_2 = second as g0_2

                (config.b.f as ArrayList<Any?>).remove(callback)
                config.f.remove(callback)
            }

            3 -> {
                (first as androidx.camera.video.m_2).h.a(second as Surface)
            }

            4 -> ContentCaptureEvents.dispatch(
                first as androidx.compose.ui.contentcapture.a_2,
                (second as LongSparseArray<*>)
            )
            5 -> {
                val holder = first as SharedHolder
                val t = second as Throwable
                CameraLog.error("Recorder", "Error occurred after audio source started.", t)
                // Every error is logged, but only an AudioSourceAccessException is passed on to
                // the consumer in holder.first.
                if (t is AudioSourceAccessException) {
                    (holder.first as ValueConsumer).accept(t)
                }
            }

            6 -> {
                val source = first as androidx.camera.video.internal.audio.e_2
                // In CONFIGURED or STARTED, b is called only when the provider differs from the
                // current l, so posting the same provider twice is a no-op; RELEASED throws
                // AssertionError and all other states ignore the task.
                when (source.g.name) {
                    "CONFIGURED", "STARTED" -> {
                        val current = source.l
                        val provider = second as EncoderInput
                        if (current !== provider) {
                            source.b(provider)
                        }
                    }

                    "RELEASED" -> throw AssertionError("AudioSource is released")
                    else -> {}
                }
            }

            7 -> {
                val t = (first as androidx.camera.video.internal.audio.e_2).t
                ((second as SharedHolder).second as androidx.camera.video.h_2).b0 = t
            }
            8 -> {
                val player = first as PlayerImpl
                val update = second as InfoUpdate
                // Each update acknowledges some pending operations; the info is applied only once
                // the count reaches zero, so an update that arrives while other operations are
                // still pending only records its discontinuity flag and reason.
                player.pendingOperationAcks -= update.operationAcks

                if (update.hasDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (player.pendingOperationAcks == 0) {
                    val newTimeline = (update.info as PlaybackState).timeline
                    // Going from a non-empty timeline to an empty one resets the masking window to
                    // -1 at position 0.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        val timelines =
                            (newTimeline as ConcatTimeline).timelines.toList()
                        // A non-empty timeline must be a ConcatTimeline with exactly one child per
                        // source holder; child i is then stored on holder i, and a size mismatch
                        // fails checkState.
                        MediaUtil.checkState(timelines.size == player.mediaSourceHolders.size)
                        for (i in timelines.indices) {
                            val holder = player.mediaSourceHolders[i] as SourceHolderSnapshot
                            holder.timeline = timelines[i] as PlaybackTimeline
                        }
                    }
                    var positionDiscontinuity = -9223372036854775807L
                    var isInitialDiscontinuity = true
                    if (player.pendingDiscontinuity) {
                        val state = update.info as PlaybackState
                        // A discontinuity that lands on the same period and at the current
                        // position is not reported as one.
                        if (state.periodId == player.playbackInfo.periodId
                            && state.discontinuityStartUs == player.playbackInfo.positionUs
                        ) {
                            isInitialDiscontinuity = false
                        }
                        if (isInitialDiscontinuity) {
                            if (!newTimeline.isEmpty() && !state.periodId.isAd()) {
                                val period = player.period
                                newTimeline.getPeriodByUid(state.periodId.periodUid, period)
                                // For a non-ad period the start is shifted into window time; for
                                // example a discontinuityStartUs of 5000000 with
                                // positionInWindowUs of 2000000 gives 7000000. For an ad period or
                                // an empty timeline the raw start is used.
                                positionDiscontinuity = state.discontinuityStartUs + period.positionInWindowUs
                            } else {
                                positionDiscontinuity = state.discontinuityStartUs
                            }
                        }
                    } else {
                        isInitialDiscontinuity = false
                    }
                    // The flag is cleared before updatePlaybackInfo, so the next update begins
                    // with no pending discontinuity, while pendingDiscontinuityReason keeps its
                    // last value.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        update.info as PlaybackState, 1,
                        isInitialDiscontinuity, player.pendingDiscontinuityReason,
                        positionDiscontinuity, -1, false
                    )
                }
            }

            9 -> {
                val message = second as TargetMessage
                first as PlaybackLoop
                // A message cancelled before this task runs is not delivered.
                if (message.isCanceled) return
                try {
                    // take the message's monitor before delivering it
                    synchronized(message) {}
                    try {
                        // markAsProcessed runs in the finally block, so the message is marked
                        // processed even when handleMessage throws.
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markAsProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    MediaUtil.error(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    // An ExoPlaybackException is logged and then rethrown wrapped in a
                    // RuntimeException, so it still propagates out of run().
                    throw RuntimeException(e)
                }
            }

            10 -> {
                val listeners = first as List<*>
                val tracker = second as StateTracker
                for (listener in listeners) {
                    (listener as StateListener).onStateChanged(tracker.currentState)
                }
            }

            11 -> {
                val systemService =
                    (first as androidx.fragment.app.J_2).getSystemService(Context.INPUT_METHOD_SERVICE)
                // The safe cast turns a missing or unexpected service into a silent no-op instead
                // of a crash.
                val manager = systemService as? InputMethodManager
                manager?.showSoftInput(second as View, 0)
            }

            12 -> {
                val dispatcher = first as EventDispatcher
                val sdkInt = Platform.SDK_INT
                val collector = (dispatcher.listener as ComponentListener).player.analytics
                val eventTime = collector.currentEventTime()
                collector.sendEvent(
                    eventTime,
                    1012,
                    EventCall(eventTime, second as String, 11)
                )
            }

            13 -> {
                val dispatcher = ((first as AudioSinkListener).renderer as AudioRenderer).eventDispatcher
                val handler = dispatcher.handler as Handler?
                if (handler != null) {
                    handler.post(AudioEventRunnable(dispatcher, second as AudioTrackConfig, 1))
                }
            }

            14 -> {
                (first as FontCallback).onFontRetrieved(second as Typeface)
            }

            15 -> {
                val task = first as StatusTask
                val result = second as androidx.work.impl.utils.futures.b_2<Any?>
                // A cancelled source cancels the result future with interruption allowed;
                // otherwise the value loaded from task.source is passed to k on the result.
                if (task.future.value !is CancelledMarker) {
                    result.k(task.source.load())
                } else {
                    result.cancel(true)
                }
            }

            16 -> {
                (first as androidx.camera.video.internal.encoder.g_2).l
                    .remove(second as androidx.concurrent.futures.j_2)
            }

            17 -> {
                (first as androidx.camera.video.internal.encoder.g_2).m.remove(second as PendingBuffer)
            }

            // The state goes to the X_2 stored as the entry's key, while id 20 takes the X_2
            // directly as first.
            18 -> {
                ((first as Map.Entry<*, *>).key as X_2).a(second as BufferProvider.State)
            }

            19 -> {
                val observers = (first as EncoderInput).observers
                observers.remove(second as X_2)
            }

            20 -> {
                (first as X_2).a(second as BufferProvider.State)
            }

            21 -> {
                val encoder = (first as androidx.camera.video.internal.encoder.f_2).j
                when (encoder.t.name) {
                    "CONFIGURED",
                    "ERROR",
                    "RELEASED",
                    -> return

                    "STARTED",
                    "PAUSED",
                    "STOPPING",
                    "PENDING_START_PAUSED",
                    "PENDING_START",
                    "PENDING_RELEASE",
                    -> {
                        val exception = second as MediaCodec.CodecException
                        // Only active states report the codec error to the encoder; CONFIGURED,
                        // ERROR and RELEASED drop it, and an unknown state fails.
                        encoder.b(1, exception.message, exception)
                    }

                    else -> error("Unknown state: ${encoder.t}")
                }
            }

            22 -> onOutputFormatChanged()

            23 -> {
                // This is the second half of id 22: it runs on the executor read there and wraps
                // the format before handing it to the callbacks.
                val finishedMediaFormatWrapper = ValueWrapper(second as MediaFormat, 25)
                (first as EncoderCallbacks).onOutputFormat(finishedMediaFormatWrapper)
            }

            24 -> {
                (first as EncoderCallbacks).onEncodedData(second as EncodedData)
            }

            25 -> {
                (first as SurfaceListener).onSurface(second as Surface)
            }

            26 -> {
                MetadataViewObserver.a(first as View, second as MetadataViewObserver)
            }

            27 -> {
                val reservation = first as SessionReservation
                val manager = reservation.manager
                // A session is acquired only while prepareCount is non-zero and the reservation
                // has not been released; playbackLooper must then be set, or the !! throws
                // NullPointerException.
                if (manager.prepareCount != 0 && !reservation.released) {
                    val looper: Looper = manager.playbackLooper!!
                    reservation.session = manager.acquireSession(
                        looper,
                        reservation.dispatcher,
                        second as androidx.media3.common.b_2,
                        false
                    )
                    // The reservation is added to the manager's list only after its session has
                    // been acquired.
                    manager.reservations.add(reservation)
                }
            }

            28 -> connectController()

            else -> {
                // A released entry skips its task, so tasks queued before a release do nothing.
                val entry = first as ControllerEntry
                if (!entry.released) {
                    (second as EntryTask).handle(entry)
                }
            }
        }
    }
}
