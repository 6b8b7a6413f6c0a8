/*
 * Merges many small callbacks for unrelated libraries into one class. Each instance holds a kind
 * and a target, and whichever interface method is called casts target to the type that method
 * expects and forwards the call. Methods with several cases switch on kind, and the rest assume
 * target has their one type. Callers must therefore pair kind and target correctly and use the
 * instance only through the matching interface, because a mismatch shows up as a
 * ClassCastException when the callback fires, not at construction.
 */
package app.compat;

import android.content.ClipData;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.accessibility.CommandArguments;
import app.accessibility.ViewCommand;
import app.camera.TextureViewRenderer;
import app.codec.CodecInfo;
import app.codec.CodecUtil;
import app.codec.ScoreProvider;
import app.concurrent.AsyncTransform;
import app.content.InputContent;
import app.fetch.Fetcher;
import app.ime.ContentCommit;
import app.link.LinkConfig;
import app.link.LinkTarget;
import app.parcel.RatingValue;
import androidx.core.util.Preconditions;
import app.util.ValueConsumer;

import com.amplifyframework.devmenu.DeveloperMenu;
import com.amplifyframework.devmenu.DeveloperMenuActivity;
import com.garreno.app.ui.main.home.HomeFragment;
import com.garreno.app.ui.main.product_detail.ProductDetailFragment;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import java.util.concurrent.CountDownLatch;

public final class MultiTypeCallback implements ValueConsumer, SessionCommandTask, ControllerAction, CastStateListener, CallbackToFutureAdapter.Resolver, AsyncTransform, DeveloperMenu.HideAction, SynchronizationGuard.CriticalSection, ViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, SuccessContinuation, Transformer, ScoreProvider {
    // Selects which of the merged callbacks this instance performs on target.
    public final int kind;
    /**
     * Object that every callback works on. Its required type depends on which method is called
     * and, for switching methods, on kind.
     */
    public final Object target;

    /**
     * Kind 26 matches no case label here, so every switching method takes its default branch for
     * this instance.
     */
    public MultiTypeCallback(LinkTarget linkTarget, LinkConfig linkConfig) {
        this.kind = 26;
        this.target = linkTarget;
    }

    /**
     * Treats target as a ValueConsumer and hands it the session state.
     */
    @Override
    public void invoke(SessionState sessionState, ControllerKey controllerKey) {
        ((ValueConsumer) this.target).accept(sessionState);
    }

    /**
     * Sets target, which must be a Surface, as the session's video surface.
     */
    @Override // app.util.ValueConsumer
    public void accept(Object obj) {
        ((SessionState) obj).setVideoSurface((Surface) this.target);
    }

    /**
     * Passes the target EventGDTLogger and each SessionEvent to EventGDTLogger.a and returns its
     * result.
     */
    @Override // com.google.android.datatransport.Transformer
    public Object apply(Object obj) {
        return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) obj);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The returned string serves only as a debug label for the future that
        // CallbackToFutureAdapter creates. Kind 5 wraps the fetcher and completer in a kind-12
        // TaskRunnable, passes it to execute on the object returned by c_2.C(), and returns a
        // label such as "F [fetch@1234]". Any other kind stores the completer in the renderer's
        // nextFrameCompleter, which leaves completion to whatever reads that field.
        switch (this.kind) {
            case 5:
                Fetcher fetcher = (Fetcher) this.target;
                // Throws NullPointerException for a null target before anything is submitted.
                fetcher.getClass();
                com.bumptech.glide.c_2.C().execute(new TaskRunnable(12, fetcher, completer));
                return fetcher + " [fetch@" + SystemClock.uptimeMillis() + "]";
            default:
                ((TextureViewRenderer) this.target).nextFrameCompleter.set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    @Override
    public int score(Object obj) {
        // Scores 1 only when the codec's mime type equals the format's n value or CodecUtil's
        // alternative mime type, and isSupported(format, false) also agrees; otherwise it scores
        // 0. The mime check runs first, so isSupported is never called for a non-matching codec.
        // For example, a codec whose mime equals n but that reports unsupported scores 0.
        boolean matches;
        CodecInfo codecInfo = (CodecInfo) obj;
        // Throws NullPointerException for a null codec.
        codecInfo.getClass();
        androidx.media3.common.b_2 format = (androidx.media3.common.b_2) this.target;
        String formatMimeType = format.n;
        String codecMimeType = codecInfo.mimeType;
        matches = codecMimeType.equals(formatMimeType) || codecMimeType.equals(CodecUtil.alternativeMimeType(format));
        if (matches && codecInfo.isSupported(format, false)) {
            return 1;
        }
        return 0;
    }

    /**
     * Commits IME content into the target View. On API 25 or later with flag bit 1 set, read
     * permission is requested first. If that request throws, the failure is logged and false is
     * returned before anything is committed.
     */
    public boolean commitContent(ContentCommit contentCommit, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((InputContent) contentCommit.content).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContent) contentCommit.content).unwrap();
            // Copies the caller's bundle, or creates a new one when it is null, so the extra is
            // never written into the caller's object. Outside this branch the bundle is passed on
            // as given.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContent inputContent = (InputContent) contentCommit.content;
        // The clip holds the content's description and a single item carrying its content URI.
        ClipData clipData = new ClipData(inputContent.getDescription(), new ClipData.Item(inputContent.getContentUri()));
        androidx.core.view.e_2 builder;
        // API 31 and later use the appcompat e_2 builder, while earlier versions fill the compat
        // builder's fields directly. Both builders get the clip and the value 2.
        if (sdkInt >= 31) {
            builder = new androidx.appcompat.view.menu.e_2(clipData, 2);
        } else {
            androidx.core.view.f_2 compatBuilder = new androidx.core.view.f_2();
            builder = compatBuilder;
            compatBuilder.b = clipData;
            compatBuilder.c = 2;
        }
        builder.D(((InputContent) contentCommit.content).getLinkUri());
        builder.setExtras(bundle);
        // Reports success only when androidx.core.view.e0_2.j returns null for the target view and
        // the built payload.
        return androidx.core.view.e0_2.j((View) this.target, builder.build()) == null;
    }

    @Override
    public Object dispatch(SessionConnection sessionConnection, ControllerKey controllerKey, int sequence) {
        // For kind 1, a released connection gets an already completed void future and the target
        // is not invoked. Otherwise the target ControllerAction runs, result code 0 is reported
        // for the key and sequence, and a completed future is returned. Other kinds pass target as
        // a RatingValue to setRating with the resolved key, and a null future from it throws
        // NullPointerException with the given message.
        switch (this.kind) {
            case 1:
                if (sessionConnection.isReleased()) {
                    return Futures.immediateVoidFuture();
                }
                ((ControllerAction) this.target).invoke(sessionConnection.session, controllerKey);
                SessionRecord.dispatchResult(controllerKey, sequence, new SessionResult(0));
                return Futures.immediateVoidFuture();
            default:
                SessionProvider sessionProvider = sessionConnection.provider;
                ControllerKey resolvedKey = sessionConnection.resolveKey(controllerKey);
                ListenableFuture ratingFuture = sessionConnection.handler.setRating(sessionProvider, resolvedKey, (RatingValue) this.target);
                Preconditions.checkNotNull(ratingFuture, "Callback.onSetRating must return non-null future");
                return ratingFuture;
        }
    }

    @Override
    public Object execute() {
        // Kind 9 cleans up the EventStore, kind 10 loads client metrics, kind 11 calls Uploader.c,
        // and any other kind calls WorkInitializer.a, each on the matching target type. The result
        // becomes the critical section's value.
        switch (this.kind) {
            case 9:
                return ((EventStore) this.target).cleanUp();
            case 10:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            case 11:
                return Uploader.c((Uploader) this.target);
            default:
                return WorkInitializer.a((WorkInitializer) this.target);
        }
    }

    @Override
    public void handle(Provider provider) {
        // Kind 16 passes the provider to the native-component proxy, and any other kind passes it
        // to RemoteConfigDeferredProxy.a with a CrashlyticsRemoteConfigListener target.
        switch (this.kind) {
            case 16:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
                break;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, provider);
                break;
        }
    }

    /**
     * Closes the developer menu by finishing the target activity.
     */
    @Override // com.amplifyframework.devmenu.DeveloperMenu.HideAction
    public void hideDeveloperMenu() {
        ((DeveloperMenuActivity) this.target).finish();
    }

    @Override
    public void onCastStateChanged(int state) {
        // Kind 4 refreshes the cast icon on a HomeFragment target, and any other kind refreshes it
        // on a ProductDetailFragment, whatever the new state is.
        switch (this.kind) {
            case 4:
                ((HomeFragment) this.target).updateCastIcon();
                break;
            default:
                ((ProductDetailFragment) this.target).updateCastIcon();
                break;
        }
    }

    @Override
    public boolean perform(View view, CommandArguments commandArguments) {
        return BottomSheetDragHandleView.c((BottomSheetDragHandleView) this.target, view);
    }

    @Override
    public void run(Canvas canvas) {
        // Kind 14 draws through MaskableFrameLayout.b and any other kind through NavigationView.a,
        // with target as the first argument.
        switch (this.kind) {
            case 14:
                MaskableFrameLayout.b((MaskableFrameLayout) this.target, canvas);
                break;
            default:
                NavigationView.a((NavigationView) this.target, canvas);
                break;
        }
    }

    /**
     * SuccessContinuation form of then: it receives the fetched ConfigContainer and combines it
     * with the target FetchResponse in ConfigFetchHandler.b.
     */
    @Override
    public Task then(Object obj) {
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) obj);
    }

    /**
     * General constructor that stores kind and target as given, with no check that they fit
     * together.
     */
    public MultiTypeCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * The input is cast to Void, so a non-null argument of any other type throws
     * ClassCastException before the target is used.
     */
    @Override
    public ListenableFuture applyAsync(Object obj) {
        Void ignored = (Void) obj;
        return ((androidx.camera.view.a_2) this.target).d.m();
    }

    @Override
    public Object then(Task task) {
        // Continuation form of then, overloaded with the form above by parameter type. Kinds 18 to
        // 21 each pass target and task to a Crashlytics helper, and any other kind hands a Task
        // target to FirebaseRemoteConfig.d.
        switch (this.kind) {
            case 18:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) this.target, task);
            case 19:
                return Utils.a((CountDownLatch) this.target, task);
            case 20:
                return CrashlyticsWorker.d((Runnable) this.target, task);
            case 21:
                return CrashlyticsWorker.e((SuccessContinuation) this.target, task);
            default:
                return FirebaseRemoteConfig.d((Task) this.target, task);
        }
    }
}
