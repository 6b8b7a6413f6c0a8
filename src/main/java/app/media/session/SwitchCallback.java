/*
 * SwitchCallback packs many unrelated single-method callbacks into one class. It keeps an int type
 * and two untyped slots, target and payload. Most interface methods switch on type and cast target
 * and payload to whatever that branch needs. A type with no case of its own in a given method runs
 * that method's default branch, so the type chosen at construction must match the interface the
 * object is handed to. The object holds no mutable state of its own. Every update lands on the
 * objects passed in: controller holders, session records, completers, and the metrics tracker that
 * applyPlayerEvents drives from a batch of playback events.
 */
package app.media.session;

import app.session.ExifLog;
import app.session.OptionHolder;
import app.session.PreviewSurfaceRequest;
import app.session.SurfaceObservable;

import app.parcel.AttributesInfo;
import app.parcel.BundleListParcel;
import app.parcel.DrmSchemes;
import app.parcel.ItemMetadata;
import app.parcel.ItemTimeline;
import app.parcel.ItemTransitionListener;
import app.parcel.PendingItem;
import app.parcel.PlaybackRate;
import app.parcel.PostViewHolder;
import app.parcel.QueryBuilder;
import app.parcel.QueryCall;
import app.parcel.QueryRequest;
import app.parcel.RatingValue;
import app.parcel.SelectionParameters;
import app.parcel.ServiceClient;
import app.parcel.TimelineWindow;
import app.parcel.TrackGroupInfo;
import app.parcel.TrackSelectionInfo;

import app.render.IndexedRunnable;
import app.render.KeyMappingConstants;

import app.common.EventCallback;
import checks.Log2;
import app.common.NetworkTypeMonitor;
import app.common.PostActionListener;
import app.common.PostClickListener;
import app.common.Util;

import app.dispatch2.StreamStateObserver;

import app.analytics.EventSnapshot;
import app.analytics.EventTimeRegistry;
import app.analytics.MetricsCompat;
import app.analytics.PlaybackAnalyticsListener;
import app.analytics.PlaybackMetricsTracker;
import app.analytics.SessionDescriptor;
import app.analytics.SessionListener;
import app.analytics.SessionRegistry;
import app.analytics.StateEventCompat;

import app.compat.ActionDispatcher;
import app.compat.BoundServiceHolder;
import app.compat.CommandMerger;
import app.compat.CommandResult;
import app.compat.CommandSet;
import app.compat.ControllerAction;
import app.compat.ControllerKey;
import app.compat.ControllerListenerEvent;
import app.compat.CustomCommand;
import app.compat.LegacySessionStub;
import app.compat.MediaController2;
import app.compat.PlayerConfig;
import app.compat.PlaylistBuilder;
import app.compat.RemoteCall;
import app.compat.SessionAction;
import app.compat.SessionBinder;
import app.compat.SessionCommandDispatcher;
import app.compat.SessionCommandHandler;
import app.compat.SessionConnection;
import app.compat.SessionFutureTask;
import app.compat.SessionRecord;
import app.compat.SessionResultFunction;
import app.compat.SessionState;

import app.bindings.EmptyStateBinding;
import app.bindings.FlaggedCallback;
import app.callbacks.DispatchingCallback;
import app.errors.ErrorCodes;
import app.futures.CompletedFutures;
import androidx.camera.core.impl.utils.futures.FutureChain;
import futures.FutureUtils;
import app.metrics.NetworkEventCompat;
import preview.TexturePreview;
import app.provider.CameraProviderHolder;
import app.support.CompleterListener;
import app.support.ItemHighlightBinding;
import app.tasks2.SdkTaskRunner;
import app.tuples.PendingFormat;
import media.playback.PeriodId;
import media.playback.TimelineSnapshot;

import android.content.Context;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.PlaybackMetrics;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Surface;

import androidx.camera.core.impl.O_2;
import androidx.camera.core.impl.P_2;
import androidx.camera.core.impl.W_2;
import androidx.concurrent.futures.j_2;
import androidx.concurrent.futures.k_2;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.ParserException;
import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.UdpDataSource;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.session.legacy.MediaDescriptionCompat;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 按 type 分支实现多个单方法回调接口；target 与 payload 为各分支所需的参数。
 */
public final class SwitchCallback
    implements k_2,
        O_2<P_2>,
        PostClickListener,
        PostActionListener,
        ControllerAction,
        RemoteCall,
        SessionAction,
        EventCallback,
        SessionFutureTask,
        FileDownloadTask.Callback {
  /**
   * Selects the branch in every interface method except applyPlayerEvents and onComplete, which
   * ignore it. A value that no switch names falls to that switch's default branch.
   */
  public final int type;
  /**
   * Usually the receiver object for the chosen branch. Each branch casts it to a different type,
   * so a mismatch with the type value only shows up as a ClassCastException when the callback
   * runs.
   */
  public final Object target;
  /**
   * Per-branch argument, cast the same way as target. Depending on the branch it may be a list, a
   * future holder, another callback or a plain value.
   */
  public final Object payload;

  /**
   * Stores the three values without checking them, so any mismatch between type, target and
   * payload is found only when a callback method runs.
   */
  public SwitchCallback(int type, Object target, Object payload) {
    this.type = type;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public void runWithController(final BoundServiceHolder holder) {
    // Both branches return at once when the holder is not connected, so nothing on the holder
    // changes while it is disconnected.
    switch (type) {
      case 18: {
        if (!holder.isConnected()) {
          return;
        }
        // For type 18, target carries the new handler and payload the new command set. Both start
        // out as the merged values, so the merge step below can be skipped when nothing is
        // pending.
        final SessionCommandHandler newPlaybackCommands = (SessionCommandHandler) target;
        final CommandSet newCommands = (CommandSet) payload;
        SessionCommandHandler mergedPlayerCommands = newPlaybackCommands;
        CommandSet mergedCommands = newCommands;
        // Merge with the update that is still pending, if any.
        if (holder.pendingHandler != null && holder.pendingCommands != null) {
          // Both pending fields must be set for a merge. When only one of them is set, it is
          // dropped by the clearing below.
          Pair<SessionCommandHandler, CommandSet> playerCommandsWithCommands =
              CommandMerger.merge(
                  holder.pendingHandler,
                  holder.pendingCommands,
                  newPlaybackCommands,
                  newCommands,
                  holder.mergedMetadata);
          mergedPlayerCommands = playerCommandsWithCommands.first;
          mergedCommands = playerCommandsWithCommands.second;
        }
        // Clearing both pending fields before deciding keeps a merged update from being merged a
        // second time on the next call. The branch below sets them again only when the update has
        // to wait.
        holder.pendingHandler = null;
        holder.pendingCommands = null;

        if (!holder.pendingUpdates.isEmpty()) {
          // Keep the merged update pending while other updates are outstanding.
          holder.pendingHandler = mergedPlayerCommands;
          holder.pendingCommands = mergedCommands;
          return;
        }

        // The old handler is captured before currentHandler is replaced, because all four change
        // events below compare against it.
        SessionCommandHandler oldPlayerCommands = holder.currentHandler;
        // The old handler is merged with an empty command set and the merged update. Only the
        // handler half of the returned pair is kept.
        SessionCommandHandler newAvailablePlayerCommands =
            (SessionCommandHandler)
                CommandMerger.merge(
                        oldPlayerCommands,
                        CommandSet.EMPTY,
                        mergedPlayerCommands,
                        mergedCommands,
                        holder.mergedMetadata)
                    .first;

        holder.currentHandler = newAvailablePlayerCommands;
        // Each event Integer is null when the compared part did not change, and otherwise holds
        // the new handler's reason. Here both oldPosition and newPosition of the old handler are
        // compared with the merged update, not with the new combined handler.
        Integer playerCommandChangeEvent =
            oldPlayerCommands.oldPosition.equals(mergedPlayerCommands.oldPosition)
                    && oldPlayerCommands.newPosition.equals(mergedPlayerCommands.newPosition)
                ? null
                : newAvailablePlayerCommands.discontinuityReason;

        // For example, if currentItem() returns equal items before and after, volumeChangeEvent
        // stays null. Otherwise it carries the new handler's transitionReason.
        Integer volumeChangeEvent =
            Util.areEqual(
                oldPlayerCommands.currentItem(), newAvailablePlayerCommands.currentItem())
                ? null
                : newAvailablePlayerCommands.transitionReason;

        // A timeline that differs by equals yields the new timelineChangeReason. An equal timeline
        // yields null.
        Integer deviceVolumeChangeEvent =
            !oldPlayerCommands.timeline.equals(newAvailablePlayerCommands.timeline)
                ? newAvailablePlayerCommands.timelineChangeReason
                : null;

        // A change in either the playWhenReady flag or its reason is enough to report the new
        // reason.
        Integer deviceVolumeMuteEvent =
            oldPlayerCommands.playWhenReadyReason != newAvailablePlayerCommands.playWhenReadyReason
                    || oldPlayerCommands.playWhenReady != newAvailablePlayerCommands.playWhenReady
                ? newAvailablePlayerCommands.playWhenReadyReason
                : null;

        // The events are passed in this order: timeline, playWhenReady, position, item. That is
        // not the order in which they were computed above.
        holder.notifyHandlerChanged(
            oldPlayerCommands,
            newAvailablePlayerCommands,
            deviceVolumeChangeEvent,
            deviceVolumeMuteEvent,
            playerCommandChangeEvent,
            volumeChangeEvent);
        return;
      }
      // For any type other than 18, target is the new PlayerConfig and payload the new
      // ItemMetadata. When neither differs from what the holder has, nothing is updated or sent.
      default: {
        if (!holder.isConnected()) {
          return;
        }
        PlayerConfig newPlayerConfig = (PlayerConfig) target;
        ItemMetadata newMediaMetadata = (ItemMetadata) payload;
        boolean metadataUpdated = !Util.areEqual(holder.metadata, newMediaMetadata);
        boolean configUpdated = !Util.areEqual(holder.playerConfig, newPlayerConfig);
        if (!metadataUpdated && !configUpdated) {
          return;
        }

        // The config is assigned even when only the metadata changed. In that case the new value
        // equals the old one.
        holder.playerConfig = newPlayerConfig;
        boolean mediaMetadataChanged;
        if (metadataUpdated) {
          holder.metadata = newMediaMetadata;
          // The change is judged on the merged result, not on the raw metadata. So a raw metadata
          // change that merges with metadataOverride into an equal value leaves
          // mediaMetadataChanged false.
          ItemMetadata newMergedMediaMetadata =
              BoundServiceHolder.mergeMetadata(newMediaMetadata, holder.metadataOverride);
          mediaMetadataChanged = !newMergedMediaMetadata.equals(holder.mergedMetadata);
          holder.mergedMetadata = newMergedMediaMetadata;
        } else {
          mediaMetadataChanged = false;
        }

        boolean playlistChanged = false;
        // The playlist is rebuilt from holder.mergedMetadata, which the block above has already
        // updated. Moving this block earlier would build the playlist from stale metadata.
        if (configUpdated || mediaMetadataChanged) {
          ImmutableList newPlaylist =
              PlaylistBuilder.build(holder.playlistSource, newPlayerConfig, holder.mergedMetadata);
          playlistChanged = !newPlaylist.equals(holder.playlist);
          holder.playlist = newPlaylist;
        }

        if (mediaMetadataChanged) {
          // The listener event is sent before the controller callbacks below, so listeners see the
          // metadata change first.
          holder.listeners.sendEvent(13, new ControllerListenerEvent(holder, 19));
        }
        MediaController2 controller = holder.controller;

        if (configUpdated) {
          // The getClass() calls throughout this class act as null checks: they throw
          // NullPointerException when the reference is null.
          controller.getClass();
          // The controller listener is called only after checking that the current thread runs the
          // controller's application looper. The same check is repeated for the playlist callback.
          Log2.checkState(Looper.myLooper() == controller.applicationHandler.getLooper());
          controller.listener.onConfigChanged();
        }
        if (playlistChanged) {
          controller.getClass();
          Log2.checkState(Looper.myLooper() == controller.applicationHandler.getLooper());
          controller.listener.onPlaylistChanged();
        }
        return;
      }
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public void accept(Object object) {
    switch (type) {
      case 22:
        // For type 22, target is a SessionRecord, payload the SelectionParameters to apply, and
        // the accepted object the SessionState that receives them.
        SessionRecord this1 = (SessionRecord) target;
        this1.getClass();
        SelectionParameters step1 = (SelectionParameters) payload;
        // Overrides are rebuilt one by one on a copy with its overrides cleared. Each one is
        // mapped through the inverse of commandMap, keyed by its request id. A mapped request is
        // used only when its length matches the original. Example: an override whose id maps to a
        // request of equal length becomes a QueryCall on that request with the same trackIndices.
        // A missing mapping or a different length keeps the override unchanged.
        if (!step1.overrides.isEmpty()) {
          QueryBuilder step2 = step1.buildUpon().clearOverrides();
          for (QueryCall bridgeCommand : step1.overrides.values()) {
            QueryRequest bridgeRequest = bridgeCommand.request;
            QueryRequest remoteRequest =
                (QueryRequest) this1.commandMap.inverse().get(bridgeRequest.id);
            if (remoteRequest != null
                && bridgeCommand.request.length == remoteRequest.length) {
              step2.addOverride(new QueryCall(remoteRequest, bridgeCommand.trackIndices));
            } else {
              step2.addOverride(bridgeCommand);
            }
          }
          // Without overrides, step1 reaches setSelectionParameters unchanged.
          step1 = step2.build();
        }
        ((SessionState) object).setSelectionParameters(step1);
        return;
      default:
        // For any other type, the record's sessionRef may hold no connection or a released one. In
        // either case the update is dropped. Otherwise it is forwarded with false as the second
        // argument.
        SessionConnection remote = (SessionConnection) ((SessionRecord) target).sessionRef.get();
        if (remote != null && !remote.isReleased()) {
          remote.onControllerUpdated((ControllerKey) payload, false);
        }
        return;
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public Object attachCompleter(j_2 completerParam) {
    // Each branch passes the completer on to work that completes it later, and returns a
    // descriptive label string.
    switch (type) {
      case 1: {
        // The task scheduled on this2.d receives the context payload, that same executor, the
        // completer, and an elapsed-realtime reading taken right now.
        androidx.camera.core.b_2 this2 = (androidx.camera.core.b_2) target;
        Executor executor = this2.d;
        executor.execute(new androidx.camera.core.a_2(this2, (Context) payload, executor, completerParam, SystemClock.elapsedRealtime()));
        return "CameraX initInternal";
      }
      case 3: {
        // For type 3, the completer is only stored in the AtomicReference payload, so whoever
        // holds that reference decides when to complete it. The label includes the request's
        // hashCode.
        PreviewSurfaceRequest this3 = (PreviewSurfaceRequest) target;
        this3.getClass();
        ((AtomicReference<j_2>) payload).set(completerParam);
        return "SurfaceRequest-surface-recreation(" + this3.hashCode() + ")";
      }
      case 7: {
        // For type 7, the OptionHolder payload and the completer go into an IndexedRunnable with
        // index 1, which runSafely runs together with an SdkTaskRunner built with 19.
        KeyMappingConstants this4 = (KeyMappingConstants) target;
        this4.getClass();
        OptionHolder eglContext = (OptionHolder) payload;
        this4.runSafely(
            new IndexedRunnable(
                this4, 1, eglContext, completerParam),
            new SdkTaskRunner(19));
        return "Init GlRenderer";
      }
      case 8: {
        // For type 8, the future chain is built and its callback registered while holding
        // this5.lock. The return inside the synchronized block releases the lock on exit.
        CameraProviderHolder this5 = (CameraProviderHolder) target;
        androidx.camera.core.b_2 param = (androidx.camera.core.b_2) payload;
        synchronized (this5.lock) {
          // The chain starts from an already completed future, so the DispatchingCallback step
          // runs through transformAsync on the given executor. Its outcome reaches the completer
          // through FlaggedCallback.
          FutureChain initFuture = FutureChain.from(CompletedFutures.NULL_FUTURE);
          DispatchingCallback initFunction = new DispatchingCallback(param, 13);
          Executor directExecutor = com.bumptech.glide.c_2.s();
          initFuture.getClass();
          FutureUtils.addCallback(
              FutureUtils.transformAsync(initFuture, initFunction, directExecutor),
              new FlaggedCallback(completerParam, 7, param, false),
              com.bumptech.glide.c_2.s());
          return "ProcessCameraProvider-initializeCameraX";
        }
      }
      case 9: {
        ((androidx.camera.video.j_2) target).getClass();
        // The completer's hashCode serves as the tag stored under the stream-update key. The
        // returned label formats the same hashCode in hex, so the stored tag and the label refer
        // to the same completer.
        Integer tag = completerParam.hashCode();
        androidx.camera.core.impl.g0_2 context = (androidx.camera.core.impl.g0_2) payload;
        ((W_2) context.b.g).a.put("androidx.camera.video.VideoCapture.streamUpdate", tag);
        // The AtomicBoolean is shared by the StreamStateObserver and the IndexedRunnable
        // registered on the completer, so both see the same done state.
        AtomicBoolean done = new AtomicBoolean(false);
        StreamStateObserver listener = new StreamStateObserver(done, completerParam, context);
        completerParam.a(
            new IndexedRunnable(done, 9, context, listener),
            com.bumptech.glide.c_2.s());
        context.b.b(listener);
        return String.format(
            "%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", completerParam.hashCode());
      }
      default: {
        // For any other type, target is a TexturePreview and payload the Surface. The surface goes
        // to the preview's current surfaceRequest, and a CompleterListener wraps the completer to
        // receive the result.
        TexturePreview this7 = (TexturePreview) target;
        this7.getClass();
        ExifLog.debug("TextureViewImpl", "Surface set on Preview.");
        PreviewSurfaceRequest legacyRequest = this7.surfaceRequest;
        Executor directExecutor = com.bumptech.glide.c_2.s();
        CompleterListener listener =
            new CompleterListener(completerParam, 6);
        Surface surface = (Surface) payload;
        legacyRequest.provideSurface(surface, directExecutor, listener);
        // The label reads surfaceRequest again at return time, so it shows the request held by the
        // field at that moment.
        return "provideSurface[request=" + this7.surfaceRequest + " surface=" + surface + "]";
      }
    }
  }

  @Override
  public void b(P_2 source) {
    // Both branches ignore the source argument and hand target, not source, to the payload's b.
    switch (type) {
      case 2: {
        SurfaceObservable this8 = (SurfaceObservable) target;
        this8.getClass();
        ((O_2) payload).b(this8);
        return;
      }
      default: {
        EmptyStateBinding this9 = (EmptyStateBinding) target;
        this9.getClass();
        ((O_2) payload).b(this9);
        return;
      }
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public void callRemote(SessionBinder listenerParam, int seq) throws RemoteException {
    // Each branch converts its payload into a Bundle or parcel and sends it through the binder,
    // together with the holder's stub and the sequence number seq.
    switch (type) {
      case 12: {
        BoundServiceHolder this10 = (BoundServiceHolder) target;
        this10.getClass();
        ImmutableList.Builder mediaItemsBuilder = ImmutableList.builder();
        List<PendingItem> list = (List<PendingItem>) payload;
        // Items are converted with toBundle(true) in list order. An empty list sends an empty
        // BundleListParcel.
        for (int i = 0; i < list.size(); i++) {
          mediaItemsBuilder.add(list.get(i).toBundle(true));
        }
        ImmutableList mediaItems = mediaItemsBuilder.build();
        BundleListParcel queueParcel = new BundleListParcel(mediaItems);
        listenerParam.setItems(this10.stub, seq, queueParcel);
        return;
      }
      case 13: {
        BoundServiceHolder this11 = (BoundServiceHolder) target;
        this11.getClass();
        // The rate is flattened into two floats, speed and pitch, under the PlaybackRate keys. A
        // null payload throws before anything is sent.
        PlaybackRate input = (PlaybackRate) payload;
        input.getClass();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putFloat(PlaybackRate.KEY_SPEED, input.speed);
        bundle.putFloat(PlaybackRate.KEY_PITCH, input.pitch);
        listenerParam.setPlaybackRate(this11.stub, seq, bundle);
        return;
      }
      case 14: {
        BoundServiceHolder this12 = (BoundServiceHolder) target;
        this12.getClass();
        android.os.Bundle messageBundle = ((AttributesInfo) payload).toBundle();
        listenerParam.setAttributes(this12.stub, seq, messageBundle);
        return;
      }
      default:
        // For any other type, the payload is SelectionParameters and is sent as its own bundle.
        listenerParam.setSelectionParameters(((BoundServiceHolder) target).stub, seq, ((SelectionParameters) payload).toBundle());
        return;
    }
  }

  @Override
  public void runForController(final ControllerKey apiaryCommand) {
    switch (type) {
      case 20: {
        // For type 20, payload is the RatingValue. When the player has no current item, the rating
        // is dropped without a log. The future returned by onSetRating is only checked for null,
        // not kept.
        final LegacySessionStub this1 = (LegacySessionStub) target;
        SessionConnection controller = this1.sessionImpl;
        PendingItem item = controller.player.getCurrentItem();
        if (item != null) {
          ControllerKey command = controller.resolveController(apiaryCommand);
          Log2.checkNotNull(
              controller
                  .callback
                  .onSetRating(
                      controller.mediaSession,
                      command,
                      item.id,
                      (RatingValue)
                          payload),
              "Callback.onSetRating must return non-null future");
        }
        return;
      }
      default: {
        // For any other type, the payload is a MediaDescriptionCompat whose media id selects the
        // queue item to remove. A null or empty id only logs a warning.
        final LegacySessionStub this0 = (LegacySessionStub) target;
        this0.getClass();
        String mediaId = ((MediaDescriptionCompat) payload)
                .getMediaId();
        if (TextUtils.isEmpty(mediaId)) {
          Log2.warn("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null");
          return;
        }
        SessionState player = this0.sessionImpl.player;
        // Removal needs command 17 to be available on the player. Without it the method only warns
        // and returns.
        if (!player.isCommandAvailable(17)) {
          Log2.warn(
              "MediaSessionLegacyStub", "Can't remove item by ID without COMMAND_GET_TIMELINE being available");
          return;
        }
        ItemTimeline timeline = player.getTimeline();
        TimelineWindow window = new TimelineWindow();
        // A linear scan removes only the first window whose item id matches. The break also stops
        // the loop from running over indices that the removal shifted. Example: ids [a, b, a] with
        // mediaId a removes index 0 only.
        for (int i = 0; i < timeline.getWindowCount(); i++) {
          if (TextUtils.equals(timeline.getWindow(i, window, 0L).item.id, mediaId)) {
            player.removeItem(i);
            break;
          }
        }
        return;
      }
    }
  }

  @Override
  public Object computeFuture(SessionConnection handler, ControllerKey controllerFunc, int seqFunc) {
    switch (type) {
      // For type 23, target is the CustomCommand and payload its Bundle of arguments.
      case 23: {
        return handler.onCustomCommand(controllerFunc, (CustomCommand) target, (Bundle) payload);
      }
      // For type 25, target is the media id String and payload the RatingValue. A null future from
      // the callback fails the checkNotNull below.
      case 25: {
        final ControllerKey controller = handler.resolveController(controllerFunc);
        ListenableFuture future =
            handler
                .callback
                .onSetRating(
                    handler.mediaSession,
                    controller,
                    (String) target,
                    (RatingValue)
                        payload);
        Log2.checkNotNull(future, "Callback.onSetRating must return non-null future");
        return future;
      }
      // For type 26, target is an inner SessionFutureTask. A released handler gets an immediate
      // CommandResult(-100) without running the inner task. Otherwise the inner task's future is
      // transformed by a SessionResultFunction in mode 0 with the ActionDispatcher payload.
      case 26: {
        if (handler.isReleased()) {
          return Futures.immediateFuture(new CommandResult(-100));
        }
        ActionDispatcher runnerFunc = (ActionDispatcher)
                payload;
        ListenableFuture resultFuture =
            (ListenableFuture) ((SessionFutureTask) target).computeFuture(handler, controllerFunc, seqFunc);
        return Util.transform(
            resultFuture,
            new SessionResultFunction(handler, controllerFunc, runnerFunc, 0));
      }
      // Same as type 26, but the payload is a SessionCommandDispatcher and the
      // SessionResultFunction uses mode 1.
      default: {
        if (handler.isReleased()) {
          return Futures.immediateFuture(new CommandResult(-100));
        }
        SessionCommandDispatcher runnerFunc = (SessionCommandDispatcher)
                payload;
        ListenableFuture resultFuture =
            (ListenableFuture) ((SessionFutureTask) target).computeFuture(handler, controllerFunc, seqFunc);
        return Util.transform(
            resultFuture,
            new SessionResultFunction(handler, controllerFunc, runnerFunc, 1));
      }
    }
  }

  @Override
  public void applyPlayerEvents(Object monitorParam, PostViewHolder events) {
    // Ignores type. Target is the EventTimeRegistry, payload the player, and monitorParam must be
    // a PlaybackMetricsTracker.
    EventTimeRegistry reference = (EventTimeRegistry) target;
    ServiceClient player = (ServiceClient) payload;
    PlaybackAnalyticsListener listener = (PlaybackAnalyticsListener) monitorParam;
    SparseArray<EventSnapshot> containers = reference.eventTimes;
    // The snapshot for each flagged event is first copied into containers2, keyed by event index,
    // and every later step reads from this copy. Each flagged event must have a snapshot in
    // eventTimes, or the getClass check throws.
    SparseArray<EventSnapshot> containers2 =
        new SparseArray<>(events.flags.size());
    for (int i = 0; i < events.flags.size(); i++) {
      int index = events.eventAt(i);
      EventSnapshot container = containers.get(index);
      container.getClass();
      containers2.append(index, container);
    }
    PlaybackMetricsTracker tracker = (PlaybackMetricsTracker) listener;
    tracker.getClass();
    // With no flagged events, nothing else runs: no session updates and no metrics reports.
    if (events.flags.size() == 0) {
      return;
    }
    // The first pass updates the session registry for each event. Index 0 swaps in the new
    // timeline and prunes sessions, index 11 reports a position discontinuity, and any other index
    // refreshes the registry.
    for (int i = 0; i < events.flags.size(); i++) {
      int index = events.eventAt(i);
      EventSnapshot finalContainer = containers2.get(index);
      finalContainer.getClass();
      if (index == 0) {
        SessionRegistry timelineWindowDefinitionFactory = tracker.sessionRegistry;
        synchronized (timelineWindowDefinitionFactory) {
          timelineWindowDefinitionFactory.listener.getClass();
          // The previous timeline is kept so that tryResolve can map each session from the old
          // timeline onto the new one, which is already stored in the registry.
          ItemTimeline previousTimeline =
              timelineWindowDefinitionFactory.currentTimeline;
          timelineWindowDefinitionFactory.currentTimeline = finalContainer.timeline;
          Iterator<SessionDescriptor> iterator =
              timelineWindowDefinitionFactory.sessions.values().iterator();
          while (iterator.hasNext()) {
            SessionDescriptor windowDefinition = iterator.next();
            // Drop sessions that no longer resolve in the new timeline or have finished.
            if (!windowDefinition.tryResolve(
                        previousTimeline, timelineWindowDefinitionFactory.currentTimeline)
                    || windowDefinition.isFinished(finalContainer)) {
              iterator.remove();
              // Only sessions marked created report their end. The current session is closed
              // through finishCurrent before the listener gets onSessionFinished.
              if (windowDefinition.created) {
                if (windowDefinition.id.equals(timelineWindowDefinitionFactory.currentSessionId)) {
                  timelineWindowDefinitionFactory.finishCurrent(windowDefinition);
                }
                SessionListener listener1 =
                    timelineWindowDefinitionFactory.listener;
                String sessionId = windowDefinition.id;
                ((PlaybackMetricsTracker) listener1)
                    .onSessionFinished(finalContainer, sessionId);
              }
            }
          }
          // updateSessions runs after pruning, so it sees only the sessions that survived the new
          // timeline.
          timelineWindowDefinitionFactory.updateSessions(finalContainer);
        }
      } else if (index == 11) {
        SessionRegistry timelineWindowDefinitionFactory =
            tracker.sessionRegistry;
        // The tracker's discontinuityReason field is what gets passed on as currentWindowIndex.
        int currentWindowIndex = tracker.discontinuityReason;
        timelineWindowDefinitionFactory.onPositionDiscontinuity(finalContainer, currentWindowIndex);
      } else {
        tracker.sessionRegistry.refresh(finalContainer);
      }
    }

    // One clock reading serves all reports in this call, so their time-since-created values agree.
    long realtimeMs = SystemClock.elapsedRealtime();

    if (events.flags.get(0)) {
      EventSnapshot eventTime =
          containers2.get(0);
      eventTime.getClass();
      if (tracker.metricsBuilder != null) {
        tracker.updateTimeline(eventTime.timeline, eventTime.periodId);
      }
    }
    // Flag 2 looks for the DrmInitData of the first selected format, across all track groups, that
    // has one. The labeled break leaves both loops at once.
    if (events.flags.get(2) && tracker.metricsBuilder != null) {
      ImmutableList<TrackGroupInfo> tracks = player.getTrackInfo().groups;
      DrmInitData drmInitData2 = null;
      l2:
      for (int i = 0; i < tracks.size(); i++) {
        TrackGroupInfo tracks2 = tracks.get(i);
        for (int j = 0; j < tracks2.length; j++) {
          if (tracks2.selected[j]) {
            DrmInitData drmInitData = tracks2.group.formats[j].drmInitData;
            if (drmInitData != null) {
              drmInitData2 = drmInitData;
              break l2;
            }
          }
        }
      }
      if (drmInitData2 != null) {
        PlaybackMetrics.Builder builder = tracker.metricsBuilder;
        // The drm type starts at 1. The first scheme UUID matching one of the three known schemes
        // decides the type, and unknown UUIDs are skipped. Example: schemes [unknown, PLAYREADY,
        // WIDEVINE] give 2, because PLAYREADY is met first.
        int schemes = 1;
        for (int i = 0; i < drmInitData2.schemeDataCount; i++) {
          UUID schemeUuid = drmInitData2.get(i).uuid;
          if (schemeUuid.equals(DrmSchemes.WIDEVINE)) {
            schemes = 3;
          } else if (schemeUuid.equals(DrmSchemes.PLAYREADY)) {
            schemes = 2;
          } else if (schemeUuid.equals(DrmSchemes.CLEARKEY)) {
            schemes = 6;
          } else {
            continue;
          }
          break;
        }
        MetricsCompat.setDrmType(builder, schemes);
      }
    }
    if (events.flags.get(1011)) {
      tracker.underrunCount++;
    }
    // A pending error is turned into an (errorCode, subErrorCode) pair, reported once, and then
    // cleared. The next call therefore does not report it again.
    PlaybackException error = tracker.pendingError;
    if (error != null) {
      // loadError matters only for the content-type and parser branch, where it picks 10 when
      // ioErrorType is 4 and 11 otherwise.
      int loadError = tracker.ioErrorType == 4 ? 1 : 0;
      int errorCode = error.errorCode;
      ErrorCodes pair;
      // Error code 1001 maps to (20, 0) before the cause is read, so such errors need no cause.
      if (errorCode == 1001) {
        pair = new ErrorCodes(20, 0);
      } else {
        boolean rendererError;
        int formatSupport;
        if (error instanceof ExoPlaybackException) {
          ExoPlaybackException exoError = (ExoPlaybackException) error;
          rendererError = exoError.type == 1;
          formatSupport = exoError.rendererFormatSupport;
        } else {
          rendererError = false;
          formatSupport = 0;
        }
        // For every other error code the cause must be non-null, or getClass throws here.
        Throwable cause = error.getCause();
        cause.getClass();
        // Fallback error code for DRM errors whose category is unknown.
        int drmErrorCode = 27;
        // IOException causes are classified first. An IOException cause therefore never reaches
        // the renderer format-support checks below, even when rendererError is true.
        if (cause instanceof IOException) {
          if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
            HttpDataSource.InvalidResponseCodeException responseError =
                (HttpDataSource.InvalidResponseCodeException) cause;
            pair = new ErrorCodes(5, responseError.responseCode);
          } else if (cause instanceof HttpDataSource.InvalidContentTypeException
              || cause instanceof ParserException) {
            pair = new ErrorCodes(loadError != 0 ? 10 : 11, 0);
          } else if (cause instanceof HttpDataSource.HttpDataSourceException
              || cause instanceof UdpDataSource.UdpDataSourceException) {
            // When the network monitor reports type 1, the result is (3, 0) whatever the nested
            // cause is.
            if (NetworkTypeMonitor.getInstance(tracker.context).getNetworkType() == 1) {
              pair = new ErrorCodes(3, 0);
            } else {
              // Otherwise the nested cause decides: unknown host gives 6, socket timeout gives 7,
              // an HttpDataSourceException of type 1 gives 4, and anything else gives 8.
              Throwable networkCause = cause.getCause();
              if (networkCause instanceof UnknownHostException) {
                pair = new ErrorCodes(6, 0);
              } else if (networkCause instanceof SocketTimeoutException) {
                pair = new ErrorCodes(7, 0);
              } else if (cause instanceof HttpDataSource.HttpDataSourceException
                  && ((HttpDataSource.HttpDataSourceException) cause).type == 1) {
                pair = new ErrorCodes(4, 0);
              } else {
                pair = new ErrorCodes(8, 0);
              }
            }
          } else if (errorCode == 1002) {
            pair = new ErrorCodes(21, 0);
          } else if (cause instanceof DrmSession.DrmSessionException) {
            Throwable drmCause = cause.getCause();
            drmCause.getClass();
            // A MediaDrmStateException has its diagnostic info turned into a code and then a
            // category. Categories 6002 to 6005 pick 24, 28, 25 or 26, and other categories keep
            // the fallback 27. Example: category 6003 gives (28, diagnosticCode).
            if (Util.sdkInt >= 21 && drmCause instanceof MediaDrm.MediaDrmStateException) {
              int diagnosticCode =
                  Util.diagnosticErrorCode(
                      ((MediaDrm.MediaDrmStateException) drmCause).getDiagnosticInfo());
              switch (Util.drmErrorCategory(diagnosticCode)) {
                case 6002:
                  drmErrorCode = 24;
                  break;
                case 6003:
                  drmErrorCode = 28;
                  break;
                case 6004:
                  drmErrorCode = 25;
                  break;
                case 6005:
                  drmErrorCode = 26;
                  break;
                default:
                  break;
              }
              pair = new ErrorCodes(drmErrorCode, diagnosticCode);
            } else if (Util.sdkInt >= 23 && drmCause instanceof MediaDrmResetException) {
              pair = new ErrorCodes(27, 0);
            } else if (drmCause instanceof NotProvisionedException) {
              pair = new ErrorCodes(24, 0);
            } else if (drmCause instanceof DeniedByServerException) {
              pair = new ErrorCodes(29, 0);
            } else if (drmCause instanceof UnsupportedDrmException) {
              pair = new ErrorCodes(23, 0);
            } else if (drmCause instanceof DefaultDrmSessionManager.MissingSchemeDataException) {
              pair = new ErrorCodes(28, 0);
            } else {
              pair = new ErrorCodes(30, 0);
            }
          } else if (cause instanceof FileDataSource.FileDataSourceException
              && cause.getCause() instanceof FileNotFoundException) {
            Throwable fileCause = cause.getCause();
            fileCause.getClass();
            Throwable errnoCause = fileCause.getCause();
            if (Util.sdkInt >= 21
                && errnoCause instanceof ErrnoException
                && ((ErrnoException) errnoCause).errno == OsConstants.EACCES) {
              pair = new ErrorCodes(32, 0);
            } else {
              pair = new ErrorCodes(31, 0);
            }
          } else {
            // Any remaining IOException cause gives (9, 0).
            pair = new ErrorCodes(9, 0);
          }
        } else if (rendererError && (formatSupport == 0 || formatSupport == 1)) {
          pair = new ErrorCodes(35, 0);
        } else if (rendererError && formatSupport == 3) {
          pair = new ErrorCodes(15, 0);
        } else if (rendererError && formatSupport == 2) {
          pair = new ErrorCodes(23, 0);
        } else if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
          int diagnosticCode =
              Util.diagnosticErrorCode(
                  ((MediaCodecRenderer.DecoderInitializationException) cause).diagnosticInfo);
          pair = new ErrorCodes(13, diagnosticCode);
        } else if (cause instanceof MediaCodecDecoderException) {
          MediaCodecDecoderException decoderError = (MediaCodecDecoderException) cause;
          pair = new ErrorCodes(14, decoderError.errorCode);
        } else if (cause instanceof OutOfMemoryError) {
          pair = new ErrorCodes(14, 0);
        } else if (cause instanceof AudioSink.InitializationException) {
          AudioSink.InitializationException initError = (AudioSink.InitializationException) cause;
          pair = new ErrorCodes(17, initError.audioTrackState);
        } else if (cause instanceof AudioSink.WriteException) {
          AudioSink.WriteException writeError = (AudioSink.WriteException) cause;
          pair = new ErrorCodes(18, writeError.errorCode);
        } else if (cause instanceof MediaCodec.CryptoException) {
          // The crypto error code goes through the same category mapping as the MediaDrm branch
          // and also becomes the sub-code. Example: category 6004 gives (25, cryptoErrorCode).
          int cryptoErrorCode = ((MediaCodec.CryptoException) cause).getErrorCode();
          switch (Util.drmErrorCategory(cryptoErrorCode)) {
            case 6002:
              drmErrorCode = 24;
              break;
            case 6003:
              drmErrorCode = 28;
              break;
            case 6004:
              drmErrorCode = 25;
              break;
            case 6005:
              drmErrorCode = 26;
              break;
            default:
              break;
          }
          pair = new ErrorCodes(drmErrorCode, cryptoErrorCode);
        } else {
          pair = new ErrorCodes(22, 0);
        }
      }
      // Time since creation is realtimeMs minus the tracker's startTimeMs. The original
      // PlaybackException is attached to the report.
      tracker.playbackSession.reportPlaybackErrorEvent(
          MetricsCompat.errorEventBuilder()
              .setTimeSinceCreatedMillis(realtimeMs - tracker.startTimeMs)
              .setErrorCode(pair.errorCode)
              .setSubErrorCode(pair.subErrorCode)
              .setException(error)
              .build());
      tracker.eventReported = true;
      tracker.pendingError = null;
    }
    // When at least one of track types 2, 1 and 3 is present, each of those types that is absent
    // has its stored format cleared and reported as a null change. Example: only type 2 present
    // with an audio format stored clears the audio format and calls reportTrackChange(0,
    // realtimeMs, null, reason).
    if (events.flags.get(2)) {
      TrackSelectionInfo trackSelections = player.getTrackInfo();
      boolean renderer2Changed = trackSelections.containsType(2);
      boolean renderer1Changed = trackSelections.containsType(1);
      boolean renderer3Changed = trackSelections.containsType(3);
      if (renderer2Changed || renderer1Changed || renderer3Changed) {
        if (!renderer2Changed && !Util.areEqual(tracker.videoFormat, null)) {
          int reason = tracker.videoFormat == null ? 1 : 0;
          tracker.videoFormat = null;
          tracker.reportTrackChange(1, realtimeMs, null, reason);
        }
        if (!renderer1Changed && !Util.areEqual(tracker.audioFormat, null)) {
          int reason = tracker.audioFormat == null ? 1 : 0;
          tracker.audioFormat = null;
          tracker.reportTrackChange(0, realtimeMs, null, reason);
        }
        if (!renderer3Changed && !Util.areEqual(tracker.textFormat, null)) {
          int reason = tracker.textFormat == null ? 1 : 0;
          tracker.textFormat = null;
          tracker.reportTrackChange(2, realtimeMs, null, reason);
        }
      }
    }
    // A pending video format is applied only when canReport allows it and its height is not -1.
    // Otherwise it stays pending for a later call. A reason of 0 on the first video format becomes
    // 1.
    if (tracker.canReport(tracker.pendingVideoFormat)) {
      PendingFormat bufferedInfo = tracker.pendingVideoFormat;
      androidx.media3.common.Format format = (androidx.media3.common.Format) bufferedInfo.format;
      if (format.height != -1) {
        int reason = bufferedInfo.reason;
        if (!Util.areEqual(tracker.videoFormat, format)) {
          int currentReason = tracker.videoFormat == null
                              && reason == 0
                      ? 1
                              : reason;
          tracker.videoFormat = format;
          tracker.reportTrackChange(1, realtimeMs, format, currentReason);
        }
        tracker.pendingVideoFormat = null;
      }
    }
    // Audio and text pending formats skip the height check. They are cleared after canReport
    // allows them, whether or not they differ from the stored format.
    if (tracker.canReport(tracker.pendingAudioFormat)) {
      PendingFormat bufferedInfo = tracker.pendingAudioFormat;
      androidx.media3.common.Format format = (androidx.media3.common.Format) bufferedInfo.format;
      int reason = bufferedInfo.reason;
      if (!Util.areEqual(tracker.audioFormat, format)) {
        int currentReason = tracker.audioFormat == null
                            && reason == 0
                    ? 1
                            : reason;
        tracker.audioFormat = format;
        tracker.reportTrackChange(0, realtimeMs, format, currentReason);
      }
      tracker.pendingAudioFormat = null;
    }
    if (tracker.canReport(tracker.pendingTextFormat)) {
      PendingFormat bufferedInfo = tracker.pendingTextFormat;
      androidx.media3.common.Format format = (androidx.media3.common.Format) bufferedInfo.format;
      int reason = bufferedInfo.reason;
      if (!Util.areEqual(tracker.textFormat, format)) {
        int currentReason = tracker.textFormat == null
                            && reason == 0
                    ? 1
                            : reason;
        tracker.textFormat = format;
        tracker.reportTrackChange(2, realtimeMs, format, currentReason);
      }
      tracker.pendingTextFormat = null;
    }
    Context context = tracker.context;
    int networkState = NetworkTypeMonitor.getInstance(context).getNetworkType();
    // Map the monitored network type to the metrics network type.
    switch (networkState) {
      case 0:
        networkState = 0;
        break;
      case 1:
        networkState = 9;
        break;
      case 2:
        networkState = 2;
        break;
      case 3:
        networkState = 4;
        break;
      case 4:
        networkState = 5;
        break;
      case 5:
        networkState = 6;
        break;
      case 7:
        networkState = 3;
        break;
      case 9:
        networkState = 8;
        break;
      case 10:
        networkState = 7;
        break;
      default:
        networkState = 1;
        break;
    }
    // A network event is reported only when the mapped type differs from the last one reported.
    if (networkState != tracker.networkType) {
      tracker.networkType = networkState;
      tracker.playbackSession.reportNetworkEvent(
          NetworkEventCompat.networkEventBuilder()
                  .setNetworkType(networkState)
              .setTimeSinceCreatedMillis(realtimeMs - tracker.startTimeMs)
              .build());
    }
    // The seeking flag survives only while the player's playback state is 2.
    if (player.getPlaybackState() != 2) {
      tracker.seeking = false;
    }

    // Without a player error, hasError is cleared. With an error, it is set only when flag 10 is
    // in this batch; otherwise its previous value is kept.
    if (player.getPlayerError() == null) {
      tracker.hasError = false;
    } else if (events.flags.get(10)) {
      tracker.hasError = true;
    }

    // The reported state is derived in priority order: seeking, then error, then player state 4,
    // 2, 3 and 1, and finally the previous derived state. Example: player state 3 with
    // playWhenReady true and suppression 0 gives 3, and with playWhenReady false gives 4.
    int playbackState = player.getPlaybackState();
    if (tracker.seeking) {
      playbackState = 5;
    } else if (tracker.hasError) {
      playbackState = 13;
    } else if (playbackState == 4) {
      playbackState = 11;
    } else if (playbackState == 2) {
      // Player state 2 stays 2 when the previous derived state is 0, 2 or 12. Otherwise
      // playWhenReady and suppression pick 7, 10 or 6.
      int previousState = tracker.playbackState;
      if (previousState == 0
          || previousState == 2
          || previousState == 12) {
        playbackState = 2;
      } else if (!player.getPlayWhenReady()) {
        playbackState = 7;
      } else if (player.getSuppressionReason() != 0) {
        playbackState = 10;
      } else {
        playbackState = 6;
      }
    } else if (playbackState == 3) {
      if (!player.getPlayWhenReady()) {
        playbackState = 4;
      } else if (player.getSuppressionReason() != 0) {
        playbackState = 9;
      } else {
        playbackState = 3;
      }
    } else if (playbackState == 1 && tracker.playbackState != 0) {
      playbackState = 12;
    } else {
      playbackState = tracker.playbackState;
    }
    // A state event is sent only on a change. It also marks the tracker as having reported an
    // event.
    if (tracker.playbackState != playbackState) {
      tracker.playbackState = playbackState;
      tracker.eventReported = true;
      tracker.playbackSession.reportPlaybackStateEvent(
          StateEventCompat.stateEventBuilder()
                  .setState(tracker.playbackState)
              .setTimeSinceCreatedMillis(realtimeMs - tracker.startTimeMs)
              .build());
    }
    // Flag 1028 is handled last, so its finishAll runs after every report above has been made with
    // the sessions still open.
    if (events.flags.get(1028)) {
      SessionRegistry timelineWindowDefinitionFactory = tracker.sessionRegistry;
      EventSnapshot eventTime =
          containers2.get(1028);
      eventTime.getClass();
      timelineWindowDefinitionFactory.finishAll(eventTime);
    }
  }

  @Override
  public void invoke(Object playerId) {
    switch (this.type) {
      case 11: {
        // For type 11, playerId is the tracker, target the EventSnapshot and payload a
        // TimelineSnapshot holding a format. Events without a periodId are ignored.
        PlaybackMetricsTracker tracker = (PlaybackMetricsTracker) playerId;
        tracker.getClass();
        EventSnapshot eventTime = (EventSnapshot) this.target;
        if (eventTime.periodId != null) {
          TimelineSnapshot mediaPeriodId = (TimelineSnapshot) this.payload;
          androidx.media3.common.Format period = mediaPeriodId.timeline;
          period.getClass();
          PeriodId id = eventTime.periodId;
          id.getClass();
          ItemTimeline timeline = eventTime.timeline;
          String sessionId = tracker.sessionRegistry.sessionIdFor(timeline, id);
          // The pending entry stores the format, the snapshot's ordinal as its reason, and the
          // session id resolved for the event's timeline and period.
          PendingFormat region = new PendingFormat(period, mediaPeriodId.ordinal, sessionId);
          int windowIndex = mediaPeriodId.windowIndex;
          // Window index 0 and 2 both fill the video slot, and other values are dropped. Each slot
          // keeps only the latest format until applyPlayerEvents consumes it through canReport.
          switch (windowIndex) {
            case 0:
            case 2:
              tracker.pendingVideoFormat = region;
              break;
            case 1:
              tracker.pendingAudioFormat = region;
              break;
            case 3:
              tracker.pendingTextFormat = region;
              break;
            default:
              break;
          }
        }
        break;
      }
      case 15: {
        // For type 15, payload is the Integer reason and target the item to report.
        ItemTransitionListener mc = (ItemTransitionListener) playerId;
        mc.onItemTransition((Integer) this.payload, (PendingItem) this.target);
        break;
      }
      default: {
        // For any other type, the item is read at call time from the handler held in the
        // ItemHighlightBinding's value, not from a stored item.
        ItemTransitionListener mediaController = (ItemTransitionListener) playerId;
        PendingItem currentItem =
            ((SessionCommandHandler) ((ItemHighlightBinding) this.target).value).currentItem();
        mediaController.onItemTransition((Integer) this.payload, currentItem);
      }
    }
  }

  @Override
  public void onComplete(File file) {
    ((ModelManager.TaskHandler.Companion) null).b((ModelManager.TaskHandler) this.target, (Model) this.payload, file);
  }
}
