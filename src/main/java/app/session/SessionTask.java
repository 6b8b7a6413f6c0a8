/*
 * Packs one of seventeen deferred jobs into a single Runnable. The value of kind selects the job,
 * and the four Object slots carry its arguments, which run casts to the types that job needs. The
 * jobs cover rescheduling work, delivering a session result, attaching or connecting media-session
 * controllers, running player actions, releasing a preview surface, closing a camera capture
 * session and forwarding camera capture callbacks. Slots are matched by position for each kind,
 * and every cast happens in run, so a wrong argument type surfaces only when the task executes.
 */
package app.session;

import session.ConnectResult;
import session.ConnectionInfo;
import app.compat.ControllerCallback;
import session.ControllerCaller;
import session.ControllerListener;
import session.ControllerNotifier;
import session.ControllerRecord;
import session.InProcessCaller;
import session.PlayerAction;
import session.PlayerAdapter;
import session.PlayerSnapshot;
import session.ReleaseListener;
import session.Sequencer;
import androidx.media3.session.MediaSession;
import session.SessionController;
import session.SessionImpl;
import session.SessionOwner;
import androidx.media3.session.SessionResult;
import app.compat.SessionStub;
import session.StateBinder;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Surface;

import androidx.work.impl.WorkDatabase;

import capture.CaptureHolder;

import com.garreno.app.ui.stories.camera.CameraCallback;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher;

import futures.FutureUtils;
import futures.ListFuture;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import model.Registry;
import model.WorkId;

import org.json.JSONObject;

import preview.TexturePreview;

import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;

import source.EventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import androidx.media3.common.util.ConditionVariable;

import util.ResultConsumer;
import util.Util;

import androidx.work.Configuration;

public final class SessionTask implements Runnable {

    /**
     * This is the first of four argument slots. The meaning of each slot depends entirely on kind,
     * and run casts it only when it is used.
     */
    public final Object first;

    public final Object second;

    public final Object third;
    /**
     * Values 0 to 15 each have their own case, and any other value runs the onCaptureFailed
     * branch.
     */
    public final int kind;

    public final Object fourth;

    /**
     * The kind comes last among the constructor arguments, after the four slots in order.
     */
    public SessionTask(Object obj, Object obj2, Object obj3, Object obj4, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Capturer) this.first).capture((Registry) this.second, (Executor) this.third, (CameraCallback) this.fourth);
                return;
            case 1:
                // Every scheduler drops the work spec by its id before the same list is handed to
                // Schedulers.schedule, together with the configuration and the database.
                for (Scheduler scheduler : (List<Scheduler>) this.first) {
                    scheduler.cancel(((WorkId) this.second).workSpecId);
                }
                Schedulers.schedule((Configuration) this.third, (WorkDatabase) this.fourth, (List) this.first);
                return;
            case 2:
                Registry registry = (Registry) this.first;
                AtomicBoolean cancelled = (AtomicBoolean) this.second;
                SessionResult sessionResult = (SessionResult) this.third;
                AtomicBoolean skipped = (AtomicBoolean) this.fourth;
                // Holding registry.lock makes the check and the delivery a single step with
                // respect to other code synchronized on that lock. If the flag is already set, the
                // result is dropped and the skipped flag records that.
                synchronized (registry.lock) {
                    if (!cancelled.get()) {
                        registry.deliver(sessionResult);
                    } else {
                        skipped.set(true);
                    }
                }
                return;
            case 3:
                ControllerNotifier notifier = (ControllerNotifier) this.first;
                ListenableFuture controllerFuture = (ListenableFuture) this.second;
                ControllerListener listener = (ControllerListener) this.third;
                MediaSession trackedSession = (MediaSession) this.fourth;
                try {
                    // Calling get with a zero timeout never waits. An unfinished future throws
                    // TimeoutException, and that, like cancellation, failure or interrupt, removes
                    // the tracked session instead of attaching the listener.
                    SessionController controller = (SessionController) controllerFuture.get(0L, TimeUnit.MILLISECONDS);
                    SessionController connectedController = notifier.getController(trackedSession);
                    // The listener receives true only when a controller exists for the session,
                    // its timeline is not empty and its playback state is not 1. For example, an
                    // empty timeline gives false.
                    listener.onConnected((connectedController == null || connectedController.getTimeline().isEmpty() || connectedController.getPlaybackState() == 1) ? false : true);
                    // The listener is attached only after it has received its initial onConnected
                    // call.
                    controller.addListener(listener);
                    return;
                } catch (CancellationException | ExecutionException | InterruptedException | TimeoutException unused) {
                    notifier.service.removeSession(trackedSession);
                    return;
                }
            case 4:
                // The result is stored before the condition variable opens, so a thread waiting on
                // it finds the result already set when it wakes.
                ConnectResult connectResult = ((SessionOwner) this.first).impl.onConnect((ControllerRecord) this.third);
                ((AtomicReference) this.second).set(connectResult);
                ((ConditionVariable) this.fourth).open();
                return;
            case 5:
                SessionStub stub = (SessionStub) this.first;
                Registry controllers = stub.connectedControllers;
                ControllerRecord controllerRecord = (ControllerRecord) this.second;
                SessionImpl sessionImpl = (SessionImpl) this.third;
                ControllerCaller caller = (ControllerCaller) this.fourth;
                // This flag stays false unless caller.onConnected returns normally. The finally
                // block then sends onDisconnected(0), which covers a released session, a missing
                // sequencer, a RemoteException and any other exception.
                boolean connected = false;
                try {
                    // The record leaves the pending set before any early return, so it is removed
                    // even when the connection is abandoned.
                    stub.pendingControllers.remove(controllerRecord);
                    if (sessionImpl.isReleased()) {
                        return;
                    }
                    ControllerCallback controllerCallback = (ControllerCallback) controllerRecord.callback;
                    Util.checkNotNull(controllerCallback);
                    IBinder binder = controllerCallback.controller.asBinder();
                    ConnectResult result = sessionImpl.onConnect(controllerRecord);
                    // A repeated connection request is only logged, and addController still runs
                    // with the new commands.
                    if (controllers.isConnected(controllerRecord)) {
                        Util.logWarning("MediaSessionStub", "Controller " + String.valueOf(controllerRecord) + " has sent connection request multiple times");
                    }
                    controllers.addController(binder, controllerRecord, result.sessionCommands, result.playerCommands);
                    Sequencer sequencer = controllers.getSequencer(controllerRecord);
                    // When no sequencer is found, the request is dropped and the finally block
                    // disconnects the caller.
                    if (sequencer == null) {
                        Util.logWarning("MediaSessionStub", "Ignoring connection request from unknown controller info");
                        return;
                    }
                    PlayerAdapter player = sessionImpl.player;
                    PlayerSnapshot playerSnapshot = stub.toPlayerSnapshot(player.getState());
                    ImmutableList layout = result.customLayout;
                    // A custom layout in the connect result takes precedence, and a null one falls
                    // back to the session's own layout.
                    if (layout == null) {
                        layout = sessionImpl.customLayout;
                    }
                    ConnectionInfo connectionInfo = new ConnectionInfo(1004001300, 4, stub, sessionImpl.sessionActivity, layout, result.sessionCommands, result.playerCommands, player.getCommands(), sessionImpl.legacyStub.session.getExtras(), sessionImpl.sessionExtras, playerSnapshot);
                    // Release is checked again because building the connection info happened after
                    // the first check. A session released in between makes the caller receive a
                    // disconnect instead of a connect.
                    if (sessionImpl.isReleased()) {
                        return;
                    }
                    try {
                        int sequence = sequencer.nextSequence();
                        Bundle bundle;
                        if (caller instanceof InProcessCaller) {
                            // in-process controllers get the state itself through a binder
                            bundle = new Bundle();
                            bundle.putBinder(ConnectionInfo.BINDER_KEY, new StateBinder(connectionInfo));
                        } else {
                            // Any caller that is not in-process receives the info serialized for
                            // the controller's interface version.
                            bundle = connectionInfo.toBundle(controllerRecord.interfaceVersion);
                        }
                        caller.onConnected(sequence, bundle);
                        connected = true;
                    } catch (RemoteException ignored) {
                    }
                } finally {
                    if (!connected) {
                        try {
                            caller.onDisconnected(0);
                        } catch (RemoteException ignored) {
                        }
                    }
                }
                return;
            case 6:
                SessionImpl ownerImpl = (SessionImpl) this.first;
                SettableFuture resultFuture = (SettableFuture) this.second;
                ResultConsumer consumer = (ResultConsumer) this.third;
                ListenableFuture pendingFuture = (ListenableFuture) this.fourth;
                // A released session still completes the future with null, without running the
                // consumer, so anyone waiting on it is released.
                if (ownerImpl.isReleased()) {
                    resultFuture.set(null);
                    return;
                }
                try {
                    consumer.accept(pendingFuture);
                    resultFuture.set(null);
                    return;
                } catch (Throwable th) {
                    resultFuture.setException(th);
                    return;
                }
            case 7:
                SessionImpl activeImpl = (SessionImpl) this.first;
                // The action runs only while the session is not released; otherwise this task does
                // nothing.
                if (!activeImpl.isReleased()) {
                    ((PlayerAction) this.second).apply(activeImpl.player, (ControllerRecord) this.third, (List) this.fourth);
                }
                return;
            case 8:
                ViewOnClickListener.a((JSONObject) this.first, (String) this.second, (ViewOnClickListener) this.third, (String) this.fourth);
                return;
            case 9:
                TexturePreview preview = (TexturePreview) this.first;
                Surface surface = (Surface) this.second;
                ListenableFuture releaseFuture = (ListenableFuture) this.third;
                SurfaceHandle surfaceHandle = (SurfaceHandle) this.fourth;
                ExifLog.debug("TextureViewImpl", "Safe to release surface.");
                // The listener is cleared right after it is notified, so it fires at most once.
                ReleaseListener releaseListener = preview.releaseListener;
                if (releaseListener != null) {
                    releaseListener.onReleased();
                    preview.releaseListener = null;
                }
                surface.release();
                // The fields are cleared only if they still refer to this task's future and
                // handle, so a newer future or handle set after the task was queued is kept.
                if (preview.pendingReleaseFuture == releaseFuture) {
                    preview.pendingReleaseFuture = null;
                }
                if (preview.surfaceHandle == surfaceHandle) {
                    preview.surfaceHandle = null;
                    return;
                }
                return;
            case 10:
                UserMetadata.c((UserMetadata) this.first, (String) this.second, (Map) this.third, (List) this.fourth);
                return;
            case 11:
                ((DefaultScheduler) this.first).schedule((TransportContext) this.second, (EventInternal) this.fourth, (TransportScheduleCallback) this.third);
                return;
            case 12:
                ((EventListener) this.second).onEvent(((EventDispatcher) this.first).windowIndex, (MediaPeriodId) this.third, (MediaLoadData) this.fourth);
                return;
            case 13:
                androidx.camera.camera2.internal.i_2 cameraImpl = (androidx.camera.camera2.internal.i_2) this.first;
                androidx.camera.camera2.internal.n_2 captureSession = (androidx.camera.camera2.internal.n_2) this.second;
                androidx.camera.core.impl.F_2 deferrable = (androidx.camera.core.impl.F_2) this.third;
                Runnable onDone = (Runnable) this.fourth;
                // The capture session is removed from u0 before B is called on it, and the
                // deferrable's a() runs before its e field is wrapped.
                cameraImpl.u0.remove(captureSession);
                ListenableFuture closeFuture = cameraImpl.B(captureSession);
                deferrable.a();
                ListFuture combined = FutureUtils.combine((List) Arrays.asList(new ListenableFuture[]{closeFuture, FutureUtils.wrap(deferrable.e)}));
                // onDone is attached to a future combined from both the session future and
                // deferrable.e, not to either future alone.
                combined.addListener(onDone, com.bumptech.glide.c_2.s());
                return;
            case 14:
                ((CameraCaptureSession.CaptureCallback) ((CaptureHolder) this.first).callback).onCaptureCompleted((CameraCaptureSession) this.second, (CaptureRequest) this.third, (TotalCaptureResult) this.fourth);
                return;
            case 15:
                ((CameraCaptureSession.CaptureCallback) ((CaptureHolder) this.first).callback).onCaptureProgressed((CameraCaptureSession) this.second, (CaptureRequest) this.third, (CaptureResult) this.fourth);
                return;
            default:
                ((CameraCaptureSession.CaptureCallback) ((CaptureHolder) this.first).callback).onCaptureFailed((CameraCaptureSession) this.second, (CaptureRequest) this.third, (CaptureFailure) this.fourth);
                return;
        }
    }
}
