/*
 * Dispatches on kind to one of eleven unrelated actions, each reading owner, first and second as
 * different types. The actions are: adding a SurfaceView's root surface control to a new sync
 * group; forwarding hub, task, remote-config, media load, decoder and camera surface callbacks;
 * finishing a lesson on screen; registering a camera capture callback; resolving a zoom request;
 * and starting emoji font loading on an executor. Only kind decides what the three arguments mean,
 * so the caller must pass them in the order the chosen branch casts them. Any mismatch throws
 * ClassCastException inside run.
 */
package dispatch

import analytics.FormatEvent
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.util.ArrayMap
import android.util.Log
import android.view.Surface
import android.view.SurfaceView
import android.view.View
import android.widget.Button
import androidx.camera.core.CameraControl
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.SyncCallback
import camera.CaptureControl
import camera.ZoomApplier
import camera.ZoomStateHolder
import capture.StateCallbackCompat
import capture.StateCallbackWrapper
import com.amplifyframework.hub.AWSHubPlugin
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.hub.HubEvent
import com.garreno.persistence.model.Lesson
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.google.android.gms.common.util.BiConsumer
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import common.Checks
import common.Platform
import androidx.core.content.ContextCompat as ContextColors
import binding.BadgeIconLayoutBinding as FinishLayoutBinding
import emoji.FontLoaderInitializer
import events.SourceEvents
import fontconfig.FontMetadataLoader
import fontconfig.LoadCallback
import helpers.Helpers
import lesson.LessonProgressController
import player.PlayerListenerBridge
import androidx.media3.exoplayer.DecoderReuseEvaluation as ReuseEvaluation
import shared.VideoEventForwarder
import androidx.media3.exoplayer.source.MediaLoadData as LoadInfo
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId as PeriodKey
import source.SourceListener
import support.SupportHelper
import surface.TransactionFactory
import zoom.ZoomController
import zoomrequest.ZoomRequest
import zoomstate.ZoomSnapshot
import java.util.HashSet
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/** Runnable that performs one of several actions, selected by [kind], on the given arguments. */
class SwitchRunnable(
    private val owner: Any?,
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 needs a SurfaceSyncHelper owner, a SurfaceView first and a Runnable
                // second. When the view has no root surface control, nothing runs, second
                // included.
                val helper = owner as SurfaceSyncHelper
                val rootSurfaceControl = (first as SurfaceView).rootSurfaceControl
                if (rootSurfaceControl != null) {
                    val syncGroup = SyncGroupFactory.newSyncGroup()
                    // The group is stored on the helper before the add, so it is set even if the
                    // check below throws.
                    helper.syncGroup = syncGroup
                    Checks.checkState(syncGroup.add(rootSurfaceControl, SyncCallback(19)))
                    (second as Runnable).run()
                    // d_2.t gets the root surface control and a new transaction only after second
                    // has returned.
                    androidx.core.view.d_2.t(rootSurfaceControl, TransactionFactory.newTransaction())
                }
            }

            1 -> {
                // Kinds 1 to 3 pass owner, first and second unchanged, in that order, to a single
                // static call; only the casts happen here.
                AWSHubPlugin.b(owner as AWSHubPlugin?, first as HubChannel?, second as HubEvent?)
            }

            2 -> {
                Task.Companion.d(
                    owner as CancellationToken,
                    first as TaskCompletionSource<*>, second as Callable<*>
                )
            }

            3 -> {
                ConfigGetParameterHandler.a(
                    owner as BiConsumer<*, *>?,
                    first as String?,
                    second as ConfigContainer?
                )
            }

            4 -> {
                val events = owner as SourceEvents
                // windowIndex and periodKey are read when run executes, not when the runnable is
                // built.
                val windowIndex = events.windowIndex
                val periodKey = events.periodKey as PeriodKey?
                (first as SourceListener).onLoadEvent(windowIndex, periodKey, second as LoadInfo?)
            }

            5 -> {
                val forwarder = owner as VideoEventForwarder
                Platform.sdkInt
                val playerImpl = (forwarder.listener as PlayerListenerBridge).player
                val reporter = playerImpl.eventReporter
                // One stamp is used both for the report and inside the FormatEvent, so the two
                // carry the same value.
                val stamp = reporter.currentStamp()
                reporter.report(
                    stamp,
                    1017,
                    FormatEvent(stamp, first as androidx.media3.common.Format?, second as ReuseEvaluation?, 6)
                )
            }

            6 -> {
                // Kind 6 needs a LessonProgressController owner, a Lesson first and a Context
                // second.
                val controller = owner as LessonProgressController
                val lesson = first as Lesson
                val context = second as Context

                // An exception in any step below is logged and ends the remaining steps, including
                // the snackbar and onLessonCompleted.
                try {
                    val binding = controller.binding
                    // The finish layout moves from in progress to done: the image and text show,
                    // and the progress view leaves the layout.
                    val finishLayout = binding.finishLayout as FinishLayoutBinding
                    finishLayout.imgFinish.visibility = View.VISIBLE
                    finishLayout.txtFinish.visibility = View.VISIBLE
                    finishLayout.finishProgress.visibility = View.GONE

                    // The lesson is copied with favorite set to true and the original is left
                    // untouched. The status icon is computed from a second, equal copy.
                    val updatedLesson = lesson.copy(favorite = true)
                    controller.updateLesson(updatedLesson)

                    controller.binding.imgStatus.setImageResource(
                        com.bumptech.glide.d_2.K(
                            lesson.copy(favorite = true),
                            false
                        )
                    )

                    val rootView = binding.root as ConstraintLayout
                    // The message comes from the passed context, while the colors come from the
                    // root view's context.
                    val snackbar = Snackbar.make(
                        rootView,
                        context.getString(2132017853),
                        Snackbar.LENGTH_SHORT
                    )
                    snackbar.view.setBackgroundColor(
                        ContextColors.getColor(
                            rootView.context,
                            2131100829
                        )
                    )
                    snackbar.setActionTextColor(
                        ContextColors.getColor(
                            rootView.context,
                            2131100831
                        )
                    )
                    snackbar.setTextColor(
                        ContextColors.getColor(
                            rootView.context,
                            2131100831
                        )
                    )
                    // The action button may be missing; then its background is left alone.
                    snackbar.view.findViewById<Button>(R.id.snackbar_action)?.background = null
                    snackbar.show()

                    // With no fragment the callback is skipped, though the lesson was already
                    // updated and the snackbar shown.
                    controller.fragment?.onLessonCompleted()
                } catch (e: Exception) {
                    Log.e("SwitchRunnable", "Failed to complete lesson", e)
                }
            }

            7 -> {
                // Kind 7 adds the callback to the registry set and maps it to its executor. A
                // callback already present stays in the set only once and gets the new executor.
                val registry = (owner as CaptureControl).callbackRegistry
                val callback = second as androidx.camera.core.impl.CameraCaptureCallback?
                (registry.callbacks as HashSet<Any?>).add(callback)
                (registry.executors as ArrayMap<Any?, Executor?>)
                    .put(callback, first as Executor?)
            }

            8 -> {
                updateZoom()
            }

            9 -> {
                // Kind 9 forwards the session and surface to the callback held by the
                // StateCallbackWrapper owner.
                StateCallbackCompat.onSurfacePrepared(
                    (owner as StateCallbackWrapper).callback,
                    first as CameraCaptureSession?,
                    second as Surface?
                )
            }

            else -> {
                // The default kind needs a FontLoaderInitializer owner, a SupportHelper first and
                // a ThreadPoolExecutor second.
                val initializer = owner as FontLoaderInitializer
                val callback = first as SupportHelper
                val executor = second as ThreadPoolExecutor
                // Hands the font metadata loading to the executor; failures are reported and stop the executor
                try {
                    // A null config is turned into an exception, so it takes the same path as any
                    // load failure.
                    val config = Helpers.createFontConfig(initializer.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = config.loader as FontMetadataLoader
                    // The executor is assigned under loader.lock and before load is called.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    config.loader.load(LoadCallback(callback, executor))
                } catch (e: Throwable) {
                    // Throwable is caught, not only Exception, so errors also reach callback.fail
                    // and the executor is shut down.
                    callback.fail(e)
                    executor.shutdown()
                }
            }
        }
    }

    /**
     * Kind 8 reads owner as a ZoomController, first as the completer and second as the
     * ZoomRequest. When the camera is active, applyZoom gets the request ratio and the completer,
     * and refresh on the capture control follows.
     */
    private fun updateZoom() {
        val zoomController = owner as ZoomController
        val completer = first as androidx.concurrent.futures.j_2
        val request = second as ZoomRequest
        if (!zoomController.isActive) {
            // Camera inactive: reset the zoom state, publish it and fail the request
            val snapshot = synchronized(zoomController.zoomState as ZoomStateHolder) {
                (zoomController.zoomState as ZoomStateHolder).setZoomRatio(1.0f)
                // The copy is taken inside the same lock as setZoomRatio(1.0f), so the posted
                // snapshot carries the reset ratio.
                ZoomSnapshot.copyOf(zoomController.zoomState as ZoomStateHolder)
            }
            zoomController.postZoomState(snapshot)
            completer.d(CameraControl.OperationCanceledException("Camera is not active."))
        } else {
            (zoomController.zoomImpl as ZoomApplier).applyZoom(request.ratio(), completer)
            (zoomController.cameraControl as CaptureControl).refresh()
        }
    }

}
