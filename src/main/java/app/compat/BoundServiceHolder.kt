package app.compat

import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.TextureView
import androidx.media3.common.Player
import androidx.media3.session.CommandButton
import androidx.media3.session.SessionCommands
import com.google.common.collect.ImmutableList
import session.PlayerSnapshot
import app.parcel.ItemMetadata

/**
 * A controller bound to a session: it keeps the video surface it shows and sends surface changes
 * to the session as numbered requests.
 */
class BoundServiceHolder(
    @JvmField val context: Context,
    /** The binder that names this controller to the session. */
    @JvmField val id: IBinder,
    @JvmField var session: RemoteSession?
) {
    @JvmField
    var surface: Surface? = null

    @JvmField
    var surfaceHolder: SurfaceHolder? = null

    @JvmField
    var textureView: TextureView? = null

    @JvmField
    var surfaceWidth: Int = 0

    @JvmField
    var surfaceHeight: Int = 0

    /** The connection to the session's service while bound; null once unbound. */
    @JvmField
    var connection: ServiceConnection? = null

    /** The calls waiting to be sent until the session is connected. */
    @JvmField
    val pending: PendingCalls = PendingCalls()

    /** Told when the size of the surface changes. */
    @JvmField
    val listeners: ListenerList = ListenerList()

    private var sequence: Int = 0

    /** The controller this holder connects; released when the connection fails. */
    lateinit var controller: MediaController2

    /** The token the controller was asked to connect with. */
    lateinit var token: SessionToken

    /** The token of the session once connected (uid and package from [token]). */
    @JvmField
    var connectedToken: SessionToken? = null

    /** The session's binder, set once the session accepts the connection. */
    @JvmField
    var sessionBinder: android.os.IInterface? = null

    @JvmField
    var sessionCommands: SessionCommands = SessionCommands.EMPTY

    @JvmField
    var playerCommandsFromSession: Player.Commands = Player.Commands.EMPTY

    @JvmField
    var playerCommandsFromPlayer: Player.Commands = Player.Commands.EMPTY

    /** The player commands both the session and its player allow. */
    @JvmField
    var intersectedPlayerCommands: Player.Commands = Player.Commands.EMPTY

    @JvmField
    var customLayout: ImmutableList<CommandButton> = ImmutableList.of()

    /** [customLayout] without the buttons whose commands are not available. */
    @JvmField
    var resolvedCustomLayout: ImmutableList<CommandButton> = ImmutableList.of()

    /** The state of the session's player, as last sent by the session. */
    lateinit var playerInfo: PlayerSnapshot

    /** Sequence numbers of the player calls applied locally but not yet confirmed by the session. */
    @JvmField
    val pendingMaskingRequests: MutableSet<Int> = HashSet()

    /** Releases the controller when the session's process dies. */
    @JvmField
    val deathRecipient: IBinder.DeathRecipient = IBinder.DeathRecipient { controller.release() }

    /** The binder the session knows this controller by in its calls. */
    @JvmField
    val stub: IBinder = id

    /** The player state in force, as last sent by the session and merged. */
    @JvmField
    var currentHandler: SessionCommandHandler = SessionCommandHandler(Player.STATE_IDLE)

    /** A state update held back while [pendingUpdates] are outstanding, and its exclusions. */
    @JvmField
    var pendingHandler: SessionCommandHandler? = null

    @JvmField
    var pendingCommands: CommandSet? = null

    /** Sequence numbers of the updates not yet answered by the session. */
    @JvmField
    val pendingUpdates: MutableSet<Int> = HashSet()

    /** The metadata from the session's player, the app's override, and the two merged. */
    @JvmField
    var metadata: ItemMetadata = ItemMetadata.EMPTY

    @JvmField
    var metadataOverride: ItemMetadata = ItemMetadata.EMPTY

    @JvmField
    var mergedMetadata: ItemMetadata = ItemMetadata.EMPTY

    /** The commands the session allows; null until the session sends them. */
    @JvmField
    var playerConfig: PlayerConfig? = null

    /** The buttons the session asks for, and those of them its commands allow. */
    @JvmField
    var playlistSource: ImmutableList<CommandButton> = ImmutableList.of()

    @JvmField
    var playlist: ImmutableList<CommandButton> = ImmutableList.of()

    /**
     * Tells the listeners of each part that changed from [old] to [new]; a null reason means the
     * part is unchanged.
     */
    fun notifyHandlerChanged(
        old: SessionCommandHandler,
        new: SessionCommandHandler,
        timelineChangeReason: Int?,
        playWhenReadyReason: Int?,
        discontinuityReason: Int?,
        transitionReason: Int?
    ) {
        if (timelineChangeReason != null) {
            listeners.forEach { it.onTimelineChanged(new.timeline.timeline, timelineChangeReason) }
        }
        if (playWhenReadyReason != null) {
            listeners.forEach { it.onPlayWhenReadyChanged(new.playWhenReady, playWhenReadyReason) }
        }
        if (discontinuityReason != null) {
            listeners.forEach {
                it.onPositionDiscontinuity(new.oldPosition, new.newPosition, discontinuityReason)
            }
        }
        if (transitionReason != null) {
            val item = new.currentItem()?.mediaItem
            listeners.forEach { it.onMediaItemTransition(item, transitionReason) }
        }
        if (old.state != new.state) {
            listeners.forEach { it.onPlaybackStateChanged(new.state) }
        }
    }

    /** Connected once the session's binder is known. */
    val isConnected: Boolean
        get() = sessionBinder != null

    /**
     * Sends [call] to the session under the next sequence number; nothing is sent while no session
     * is connected.
     */
    fun notifySurfaceState(call: RemoteCall) {
        val remote = session ?: return
        try {
            call.call(remote, sequence++)
        } catch (e: RemoteException) {
            Log.w("BoundServiceHolder", "Cannot connect to the session, the request is dropped", e)
        }
    }

    /**
     * Stores the new surface size and tells the listeners if it changed.
     */
    fun onSurfaceSizeChanged(width: Int, height: Int) {
        if (surfaceWidth == width && surfaceHeight == height) return
        surfaceWidth = width
        surfaceHeight = height
        listeners.forEach { it.onSurfaceSizeChanged(width, height) }
    }

    companion object {
        /**
         * [metadata] with every field that [override] sets taken from [override].
         */
        @JvmStatic
        fun mergeMetadata(metadata: ItemMetadata, override: ItemMetadata): ItemMetadata =
            ItemMetadata(metadata.metadata.buildUpon().populate(override.metadata).build())

        /**
         * The commands in both [first] and [second].
         */
        @JvmStatic
        fun intersectCommands(first: Player.Commands, second: Player.Commands): Player.Commands {
            val builder = Player.Commands.Builder()
            for (i in 0 until first.size()) {
                val command = first.get(i)
                if (second.contains(command)) builder.add(command)
            }
            return builder.build()
        }
    }

    /** Calls held until the session is connected. */
    class PendingCalls {
        @JvmField
        val items: MutableList<RemoteCall> = ArrayList()
    }

    /** The listeners of the controller; [sendEvent] tells each of them one event. */
    class ListenerList : ArrayList<Player.Listener>() {
        /** Tells every listener [event] (one of Player.EVENT_*, [eventFlag]). */
        fun sendEvent(eventFlag: Int, event: ControllerListenerEvent) {
            for (listener in ArrayList(this)) {
                event.invoke(listener)
            }
        }
    }
}
