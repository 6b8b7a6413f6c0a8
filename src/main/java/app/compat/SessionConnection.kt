package app.compat

import android.os.Bundle
import androidx.media3.session.MediaSession
import app.parcel.RatingValue
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture

/**
 * The session side that runs commands for its connected controllers on [player], asking
 * [callback] about the commands the app decides on.
 */
abstract class SessionConnection(
    @JvmField val player: SessionState,
    @JvmField val callback: Callback,
    @JvmField val mediaSession: MediaSession
) {
    @Volatile
    private var released: Boolean = false

    /** True once [release] has run; commands then get no answer from [callback]. */
    fun isReleased(): Boolean = released

    fun release() {
        released = true
    }

    /**
     * Hands [items] to the session's player for [controller]; the result is what the command
     * gives back.
     */
    abstract fun flushToTarget(controller: ControllerKey, items: ImmutableList<*>): Any?

    /** The controller that [callback] is told about for a call that came from [controller]. */
    abstract fun resolveController(controller: ControllerKey): ControllerKey

    /** Tells the session that the state of [controller] changed. */
    abstract fun onControllerUpdated(controller: ControllerKey, connected: Boolean)

    /** Asks [callback] to run [command] with [extras] for [controller]. */
    fun onCustomCommand(
        controller: ControllerKey,
        command: CustomCommand,
        extras: Bundle
    ): ListenableFuture<CommandResult> =
        callback.onCustomCommand(mediaSession, resolveController(controller), command, extras)

    /** The app's answers to the commands of controllers. */
    interface Callback {
        fun onSetRating(
            session: MediaSession,
            controller: ControllerKey,
            mediaId: String,
            rating: RatingValue
        ): ListenableFuture<CommandResult>

        fun onCustomCommand(
            session: MediaSession,
            controller: ControllerKey,
            command: CustomCommand,
            extras: Bundle
        ): ListenableFuture<CommandResult>
    }
}
