/*
 * Bundles an owner object, an integer kind and two payload objects into one listener that can act
 * as any of several callback interfaces. Each callback method casts owner, first and second to the
 * types it needs and forwards them. The creator must therefore fill these fields for the single
 * callback the instance will receive. Any other call fails with ClassCastException. Only then()
 * reads kind to choose a target, and all four fields are read-only after construction.
 */
package app.compat

import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.CallbackToFutureAdapter
import boxes.ValueBox
import cameracore.CameraLog
import cameracore.PreviewSurface
import cameracore.TransformInfo
import cameracore.TransformInfoListener
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import mediautil.ListenerEvent
import playerevents.PlayerEventListener
import previewimpl.CaptureCompleterCallback
import previewimpl.TextureViewPreview
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

public class CallbackDispatcher(
    @JvmField public val owner: Any?,
    @JvmField public val kind: Int,
    @JvmField public val first: Any?,
    @JvmField public val second: Any?,
) : RemoteTask,
    ListenerEvent,
    ControllerOperation,
    CallbackToFutureAdapter.Resolver<Any?>,
    TransformInfoListener,
    Continuation<Any?, Any?>,
    OnSuccessListener<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    OnFailureListener {
    /**
     * Tears down the stream state held in first. It is cleared from the owner's atomic reference
     * and marked IDLE only if the reference still holds that exact object, so a different state
     * stored there by another thread is left alone. In both cases its pending future is then
     * cancelled without interrupting and dropped, and the state is passed to second's h().a(...).
     */
    public fun release() {
        val streamStateRef = (owner as androidx.camera.view.d_2).a.f as AtomicReference<Any?>
        var streamState: androidx.camera.view.a_2
        do {
            streamState = first as androidx.camera.view.a_2
            if (streamStateRef.compareAndSet(streamState, null)) {
                streamState.b(PreviewView.StreamState.IDLE)
                break
            }
        } while (streamStateRef.get() === streamState)
        val pendingFuture = streamState.e
        if (pendingFuture != null) {
            pendingFuture.cancel(false)
            streamState.e = null
        }
        (second as androidx.camera.core.impl.u_2).h().a(streamState)
    }

    /**
     * Converts the command in first to a Bundle and sends it with the owner's command id, the
     * caller's sequence number and second as extra arguments, which may be null. A RemoteException
     * from the callback propagates to the caller.
     */
    @Throws(RemoteException::class)
    override fun perform(
        callback: RemoteCallback,
        sequence: Int,
    ) {
        val callbackImpl = owner as CommandSender
        val bundle: Bundle? = (first as CustomCommand).toBundle()
        callback.sendCommand(
            callbackImpl.commandId,
            sequence,
            bundle,
            second as Bundle?,
        )
    }

    override fun applyTo(controller: SessionRecord) {
        val controllerStub = owner as MediaSession
        // A null argument bundle becomes Bundle.EMPTY, so the command handler always receives a
        // non-null Bundle.
        var args: Bundle? = second as Bundle?
        if (args == null) {
            args = Bundle.EMPTY
        }
        controllerStub.commandHandler.dispatchCommand(controller, first as CustomCommand, args)
    }

    /**
     * Reports a failed install for the module named in owner by posting a FAILED session state to
     * the live data in second. The state has session id 0 and zero byte counts. Its error code
     * comes from a SplitInstallException; any other exception, such as an IOException, yields
     * -100.
     */
    override fun onFailure(e: Exception) {
        val moduleName = owner as String
        val messageLiveData = second as androidx.lifecycle.I_2<Any?>
        Log.i("DynamicInstallManager", "Error requesting install of $moduleName: ${e.message}")
        messageLiveData.l(
            SplitInstallSessionState.create(
                0,
                SplitInstallSessionStatus.FAILED,
                if (e is SplitInstallException) e.errorCode else -100,
                0L,
                0L,
                com.bumptech.glide.d_2.V(moduleName),
                emptyList(),
            ),
        )
        // The failed state is posted before this check, so it is delivered even when a true result
        // from e() then makes the listener throw.
        if (messageLiveData.e()) {
            throw IllegalStateException("This DynamicInstallMonitor will not emit any more status updates. You should remove all Observers after null has been emitted.")
        }
    }

    /**
     * The old position from owner's snapshot comes before the new one from first's, followed by
     * the reason in second, which may be null.
     */
    override fun invoke(listener: Any?) {
        (listener as PlayerEventListener).onPositionChanged(
            ((owner as ValueBox).value as PlaybackSnapshot).playbackInfo.positionInfo,
            ((first as ValueBox).value as PlaybackSnapshot).playbackInfo.positionInfo,
            second as Int?,
        )
    }

    /**
     * Copies crop rect, rotation, target rotation, surface resolution, the camera flag and
     * mirroring into the view's transform, then sets previewView.d and calls previewView.b(). The
     * flag is true when the target rotation is -1 or the implementation is a TextureViewPreview.
     * Otherwise it is false; for example, a target rotation of 90 with no implementation yields
     * false.
     */
    override fun onTransformInfoUpdated(info: TransformInfo) {
        val controller = owner as androidx.camera.view.d_2
        CameraLog.debug("PreviewView", "Preview transformation info updated. $info")
        val hasAttachedCamera: Boolean = (first as androidx.camera.core.impl.u_2).p().e() == 0
        val previewView: PreviewView = controller.a
        val transform: androidx.camera.view.c_2 = previewView.c
        val resolution = (second as PreviewSurface).resolution
        CameraLog.debug("PreviewTransform", "Transformation info set: $info $resolution $hasAttachedCamera")
        transform.b = info.cropRect
        transform.c = info.rotationDegrees
        val rotation: Int = info.targetRotation
        transform.d = rotation
        transform.a = resolution
        transform.e = hasAttachedCamera
        transform.f = info.mirroring
        if (rotation != -1) {
            val implementation = previewView.b
            if (implementation == null || implementation !is TextureViewPreview) {
                previewView.d = false
            } else {
                previewView.d = true
            }
        } else {
            previewView.d = true
        }
        previewView.b()
    }

    override fun execute(): Any? {
        return DefaultScheduler.a(owner as DefaultScheduler?, first as TransportContext?, second as EventInternal?)
    }

    /**
     * The fetched container arrives as the success value and may be null. It is forwarded with the
     * owner handler, the task in first and the subscriber in second.
     */
    override fun onSuccess(p1: Any?) {
        val subscriber = second as RolloutsStateSubscriber?
        val container = p1 as ConfigContainer?
        RolloutsStateSubscriptionsHandler.a(owner as RolloutsStateSubscriptionsHandler?, first as Task<*>?, subscriber, container)
    }

    /**
     * Wraps the completer with the context in first, records the wrapper in the list in second,
     * and registers it with the context on the executor from c_2.s(). CallbackToFutureAdapter uses
     * the returned string only as a label in the future's description.
     */
    override fun attachCompleter(j: CallbackToFutureAdapter.Completer<Any?>): Any {
        val context = first as androidx.camera.core.impl.t_2
        val childCompleter = CaptureCompleterCallback(j, context)
        (second as MutableList<Any?>).add(childCompleter)
        context.j(com.bumptech.glide.c_2.s(), childCompleter)
        return "waitForCaptureResult"
    }

    /**
     * 7 goes to the Crashlytics helper, 8 to the Remote Config helper, and every other value to
     * the realtime HTTP client helper. Each receives the finished task cast to Task<Void?>, and
     * the helper's return value becomes the continuation result.
     */
    override fun then(ignore: Task<Any?>): Any? {
        return when (kind) {
            7 -> {
                val listenerCalled = first as AtomicBoolean
                val cancellationTokenSource = second as CancellationTokenSource
                CrashlyticsTasks.a(owner as TaskCompletionSource<Boolean>, listenerCalled, cancellationTokenSource, ignore as Task<Void?>)
            }

            8 -> {
                val frcInfoConfigUpdateTask = first as Task<ConfigContainer>
                val settingsFetchTask = second as Task<ConfigContainer>
                FirebaseRemoteConfig.h(owner as FirebaseRemoteConfig, frcInfoConfigUpdateTask, settingsFetchTask, ignore as Task<Void?>)
            }

            else -> {
                val firstTask = first as Task<*>
                val secondTask = second as Task<*>
                ConfigRealtimeHttpClient.b(owner as ConfigRealtimeHttpClient, firstTask, secondTask, ignore as Task<Void?>)
            }
        }
    }
}
