/*
 * Runs one of many unrelated deferred actions, selected by kind, with target and argument cast to
 * whatever that branch needs. The constructor fixes all three fields, and run() only reads them.
 * Branches cover media session and controller upkeep, camera surface and observable delivery, HLS
 * playlist loads, player artwork, worker completion, and calls into third-party SDK helpers. Any
 * kind not matched earlier, including negative numbers, falls to the AppEventQueue.d call. A
 * mismatched field type fails with ClassCastException.
 */
package app.compat

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.os.ResultReceiver
import android.view.View
import android.widget.ImageView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.ui.PlayerView
import androidx.work.impl.workers.ConstraintTrackingWorker
import bindings.LessonThumbBinding
import cameracore.CameraLog
import cameracore.PreviewSurface
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.internal.InternalCallback
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.category.Category
import com.garreno.persistence.model.Lesson
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.SessionEventsState
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import hls.HlsTrackerHost
import hls.HlsVariant
import hls.PlaylistRefresher
import holders.ObservableHolder
import images.ImageViews
import legacy.RemoteUser
import mediautil.MediaLog
import playlists.PlaylistBundle
import previewimpl.SurfaceViewPreview
import support.Unreachable
import workers.WorkerConstants
import workresults.RetryResult
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

public class TaskRunnable(@JvmField public val kind: Int, @JvmField public val target: Any?, @JvmField public val argument: Any?) : Runnable {
    /**
     * Builds a kind-0 task, so run() just executes action on the running thread, with session kept
     * as target.
     */
    public constructor(session: MediaSessionImpl, record: SessionRecord, action: Runnable) : this(0, session, action)

    public override fun run() {
        when (kind) {
            0 -> (argument as Runnable).run()

            8 -> {
                // The URL goes through String.valueOf, so a null thumb becomes the text "null"
                // rather than a null argument.
                val thumbnail: ImageView = (target as LessonThumbBinding).img as ImageView
                ImageViews.loadUrl(
                    thumbnail,
                    java.lang.String.valueOf((argument as Lesson).thumb),
                    null,
                    2131231629,
                    false,
                    false,
                    1018
                )
            }

            // Stores the new player wrapper and a listener bound to it on the session before the
            // controller callback hears of the change, so later player events reach the session. A
            // RemoteException from that callback is logged and does not stop the remaining steps.
            1 -> {
                val sessionStub: MediaSessionImpl = target as MediaSessionImpl
                val sessionImpl: MediaSession = sessionStub.session
                val controller: WrappedPlayer = argument as WrappedPlayer
                sessionStub.playerWrapper = controller
                val callback: PlayerListener = PlayerListener(sessionStub, controller)
                controller.addListener(callback)
                sessionStub.playerListener = callback
                try {
                    sessionImpl.controllerCallback.onPlayerChanged(0, controller)
                } catch (e: RemoteException) {
                    MediaLog.error("MediaSessionImpl", "Exception in using media1 API", e)
                }
                val legacyPlayerWrapper = sessionImpl.sessionCompat
                legacyPlayerWrapper.impl.platformSession.setActive(true)
                val iterator = legacyPlayerWrapper.callbacks.iterator()
                if (iterator.hasNext()) {
                    Unreachable.consume(iterator.next())
                    throw NullPointerException()
                }
                // Player info and available commands are read from the new player last, after the
                // platform session is active.
                sessionStub.playerInfo = controller.createPlayerInfo()
                sessionStub.onAvailableCommandsChanged(controller.availableCommands())
            }

            2 -> {
                val sessionStub: MediaSessionImpl = target as MediaSessionImpl
                // The status may be null, and the future is completed with it as is.
                val status: Boolean? = sessionStub.queryStatus()
                (argument as SettableFuture<Boolean?>).set(status)
            }

            // future.get() blocks until the command finishes, so this branch must run where
            // blocking is acceptable. Cancellation maps to result code 1. Execution failure or
            // interruption maps to -1. A null result from a completed future fails the
            // checkNotNull check.
            3 -> {
                val future: ListenableFuture<*> = target as ListenableFuture<*>
                var sessionResult: CommandResult?
                try {
                    sessionResult = future.get() as CommandResult?
                    MediaLog.checkNotNull(sessionResult, "SessionResult must not be null")
                } catch (e: CancellationException) {
                    MediaLog.warnWithError("MediaSessionLegacyStub", "Custom command cancelled", e)
                    sessionResult = CommandResult(1)
                } catch (e: ExecutionException) {
                    MediaLog.warnWithError("MediaSessionLegacyStub", "Custom command failed", e)
                    sessionResult = CommandResult(-1)
                } catch (e: InterruptedException) {
                    MediaLog.warnWithError("MediaSessionLegacyStub", "Custom command failed", e)
                    sessionResult = CommandResult(-1)
                }
                finishLegacy(sessionResult!!)
            }

            4 -> {
                val sessionStub: MediaSessionImpl = target as MediaSessionImpl
                var sessionRecord: SessionRecord? = sessionStub.notificationController()
                val intent: Intent = argument as Intent
                // When no notification controller record exists, one is built for the intent's
                // component package, or for the default service name when the intent has no
                // component, with -1 for both ids and empty extras.
                if (sessionRecord == null) {
                    val serviceName: ComponentName? = intent.component
                    val packageName: String = serviceName?.packageName
                            ?: "androidx.media3.session.MediaSessionService"
                    val token: RemoteUser = RemoteUser(packageName, -1, -1)
                    val extras: Bundle = Bundle.EMPTY
                    sessionRecord = SessionRecord(token, 1004001300, 6, false, null, extras)
                }
                // An intent the session does not handle is only logged.
                if (!sessionStub.handleMediaButtonIntent(sessionRecord, intent)) {
                    MediaLog.debug("MSessionService", "Ignored unrecognized media button intent.")
                }
            }

            5 -> {
                val repository: SessionRepository = target as SessionRepository
                val provider: SessionProvider = argument as SessionProvider
                // The pending future is removed before it is released, so a second run for the
                // same provider finds nothing. activeRequest is cleared whether or not a future
                // existed.
                val future: ListenableFuture<*>? = repository.pendingFutures.remove(provider) as ListenableFuture<*>?
                if (future != null) {
                    FutureHelper.releaseQuietly(future)
                }
                provider.session.activeRequest = null
            }

            6 -> {
                val sessionStub: SessionStub = target as SessionStub
                val binder = (argument as ResultSetter).asBinder()
                val registry = sessionStub.controllers
                // A binder with no registered record is ignored.
                val sessionRecord: SessionRecord? = registry.findByBinder(binder)
                if (sessionRecord != null) {
                    registry.removeController(sessionRecord)
                }
            }

            7 -> {
                val sessionStub: SessionStub = target as SessionStub
                sessionStub.controllers.disconnectController(argument as SessionRecord)
            }

            9 -> {
                val observer: androidx.camera.core.impl.X_2 = argument as androidx.camera.core.impl.X_2
                val observable: androidx.camera.core.impl.D_2 = target as androidx.camera.core.impl.D_2
                try {
                    // The value is read and delivered on this thread. ExecutionException and
                    // InterruptedException go to the observer's onError instead of escaping run().
                    observer.a(observable.a.b)
                } catch (e: ExecutionException) {
                    observer.onError(e)
                } catch (e2: InterruptedException) {
                    observer.onError(e2)
                }
            }

            10 -> {
                val defaultDeferrableSurfaceClose: androidx.camera.core.impl.F_2 = target as androidx.camera.core.impl.F_2
                val stackTrace: String = argument as String
                try {
                    // Waits on the surface's e future. Once it completes normally, the static
                    // counter n is decremented, and the new count and m's value are passed to
                    // e(...) with the text "Surface terminated".
                    defaultDeferrableSurfaceClose.e.get()
                    defaultDeferrableSurfaceClose.e(
                        androidx.camera.core.impl.F_2.n.decrementAndGet(),
                        androidx.camera.core.impl.F_2.m.get(),
                        "Surface terminated"
                    )
                } catch (e: java.lang.Exception) {
                    // Any exception while waiting is logged with the stack trace carried in
                    // argument. It is then rethrown as IllegalArgumentException, built under the
                    // surface's a lock, so the closed and use_count values in the message are read
                    // together.
                    CameraLog.error("DeferrableSurface", "Unexpected surface termination for $defaultDeferrableSurfaceClose\nStack Trace:\n$stackTrace")
                    synchronized(defaultDeferrableSurfaceClose.a) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                defaultDeferrableSurfaceClose,
                                defaultDeferrableSurfaceClose.c,
                                defaultDeferrableSurfaceClose.b
                            ), e
                        )
                    }
                }
            }

            12 -> {
                val holder: ObservableHolder = target as ObservableHolder
                val current: androidx.camera.core.impl.T_2? =
                    (holder.liveData as androidx.lifecycle.I_2<Any?>).d() as androidx.camera.core.impl.T_2?
                val completer: CallbackToFutureAdapter.Completer<Any?> =
                    argument as CallbackToFutureAdapter.Completer<Any?>
                // Before the holder's live data has a value, the completer fails with
                // IllegalStateException. Otherwise it receives the a field of the current value.
                if (current == null) {
                    completer.setException(IllegalStateException("Observable has not yet been initialized with a value."))
                } else {
                    completer.set(current.a)
                }
            }

            11 -> {
                val holder: ObservableHolder = target as ObservableHolder
                (holder.liveData as androidx.lifecycle.I_2<Any?>).k(argument as androidx.camera.core.impl.S_2)
            }

            13 -> {
                val observerAdapter: androidx.camera.core.impl.S_2 = target as androidx.camera.core.impl.S_2
                // The update is forwarded only while a.get() returns true; otherwise it is
                // dropped.
                if (observerAdapter.a.get()) {
                    val update: androidx.camera.core.impl.T_2 = argument as androidx.camera.core.impl.T_2
                    observerAdapter.b.a(update.a)
                }
            }

            14 -> {
                val layoutCallback: androidx.window.layout.p_2 = target as androidx.window.layout.p_2
                layoutCallback.c.accept(argument as androidx.window.layout.w_2)
            }

            15 -> {
                val refresher: PlaylistRefresher = target as PlaylistRefresher
                val host: androidx.appcompat.view.menu.e_2 = refresher.host
                val variant: HlsVariant = argument as HlsVariant
                // The variant's URL must map to a bundle in the tracker, because a missing entry
                // makes the non-null cast throw.
                val bundle: PlaylistBundle = (host.b as HlsTrackerHost).tracker.playlistBundles.get(variant.url) as PlaylistBundle
                bundle.refresh(true)
            }

            16 -> completeWhenReady()

            19 -> {
                val bundle: PlaylistBundle = target as PlaylistBundle
                val uri: Uri? = argument as Uri?
                bundle.loadPending = false
                bundle.loadPlaylist(uri)
            }

            20 -> {
                PlayerView.K0
                val playerView: PlayerView = target as PlayerView
                // The bitmap is wrapped with the view's resources and shown in the g image view
                // when one exists. That view, and the shutter, are made visible unless a player is
                // attached and passes both Q0(30) and f0().b(2).
                val bitmap: BitmapDrawable = BitmapDrawable(playerView.resources, argument as Bitmap)
                val artworkView2: ImageView? = playerView.g
                if (artworkView2 != null) {
                    artworkView2.setImageDrawable(bitmap)
                    playerView.r()
                }
                val player = playerView.x0
                if (player == null || !player.Q0(30) || !player.f0().b(2)) {
                    if (artworkView2 != null) {
                        artworkView2.visibility = View.VISIBLE
                        playerView.r()
                    }
                    val shutterView: View? = playerView.c
                    if (shutterView != null) {
                        shutterView.visibility = View.VISIBLE
                    }
                }
            }

            17 -> {
                val controller: androidx.camera.view.d_2 = target as androidx.camera.view.d_2
                controller.a.p.a(argument as PreviewSurface)
            }

            18 -> {
                val surfacePreview: SurfaceViewPreview = target as SurfaceViewPreview
                val pending: PreviewSurface? = surfacePreview.pendingSurface
                // Pending surface and size are cleared only when the pending surface is this exact
                // object, so a different pending surface is left in place.
                if (pending != null && pending === argument as PreviewSurface) {
                    surfacePreview.pendingSurface = null
                    surfacePreview.pendingSize = null
                }
                // A stored cleanup runs once through CallbackDispatcher.release and is then
                // dropped, so a later run finds nothing to release.
                val cleanup: CallbackDispatcher? = surfacePreview.pendingCleanup
                if (cleanup != null) {
                    cleanup.release()
                    surfacePreview.pendingCleanup = null
                }
            }

            // Kinds 21 to 28 and the final branch pass target and argument to static helpers of
            // the named SDK classes. The nullable casts let a null field reach the helper.
            21 -> AWSMobileClient.a(target as AWSMobileClient?, argument as InternalCallback?)

            22 -> AWSMobileClient.b(target as AWSMobileClient?, argument as Callback?)

            23 -> Amplify.a(target as Category<*>?, argument as Context?)

            24 -> AccessTokenManager.b(target as AccessTokenManager?, argument as AccessToken.AccessTokenRefreshCallback?)

            25 -> FacebookSdk.i(target as Context?, argument as String?)

            26 -> GraphRequest.Companion.b(target as ArrayList<GraphRequest>?, argument as GraphRequestBatch?)

            // target is cast to the batch callback type and then to its progress callback type
            // before being passed.
            27 -> {
                val progressOutputStream: ProgressOutputStream? = argument as ProgressOutputStream?
                ProgressOutputStream.b(
                    target as GraphRequestBatch.Callback? as GraphRequestBatch.OnProgressCallback?,
                    progressOutputStream
                )
            }

            28 -> AppEventQueue.b(target as AccessTokenAppIdPair?, argument as AppEvent?)

            else -> AppEventQueue.d(target as AccessTokenAppIdPair?, argument as SessionEventsState?)
        }
    }

    /**
     * Used by kind 3, where target holds the future and argument the receiver. The result code and
     * extras are sent unchanged.
     */
    private fun finishLegacy(sessionResult: CommandResult) {
        val bundle: Bundle? = sessionResult.extras
        val resultReceiver: ResultReceiver = argument as ResultReceiver
        resultReceiver.send(sessionResult.resultCode, bundle)
    }

    /**
     * Completes the worker's i future while holding worker.f. When g is true, i receives a
     * RetryResult through i(...); otherwise k(inner) is called on it. The return inside the block
     * releases the lock on exit.
     */
    private fun completeWhenReady() {
        val worker: ConstraintTrackingWorker = target as ConstraintTrackingWorker
        val inner: ListenableFuture<Nothing> = argument as ListenableFuture<Nothing>

        synchronized(worker.f) {
            if (worker.g) {
                val future = worker.i
                WorkerConstants.tag
                future.i(RetryResult())
            } else {
                worker.i.k(inner)
            }
            return
        }
    }
}
