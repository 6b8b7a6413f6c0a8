package model

import android.os.IBinder
import androidx.media3.common.Player
import androidx.media3.session.SessionCommands
import androidx.media3.session.SessionResult
import session.ControllerRecord
import session.Sequencer

/**
 * The controllers connected to a session, each with its binder, allowed commands and message
 * numbering, and the results delivered to them; [lock] guards a delivery against a cancel.
 */
class Registry {
    @JvmField
    val lock: Any = Any()

    /** The results delivered, in order. */
    @JvmField
    val results: MutableList<SessionResult> = ArrayList()

    private val controllers: MutableMap<ControllerRecord, Entry> = LinkedHashMap()

    fun deliver(result: SessionResult) {
        results.add(result)
    }

    @Synchronized
    fun isConnected(controller: ControllerRecord): Boolean = controllers.containsKey(controller)

    /** Adds [controller] (or updates its commands), keeping its sequence numbering when known. */
    @Synchronized
    fun addController(
        binder: IBinder,
        controller: ControllerRecord,
        sessionCommands: SessionCommands,
        playerCommands: Player.Commands
    ) {
        val sequencer: Sequencer = controllers[controller]?.sequencer ?: Sequencer()
        controllers[controller] = Entry(binder, sessionCommands, playerCommands, sequencer)
    }

    @Synchronized
    fun getSequencer(controller: ControllerRecord): Sequencer? = controllers[controller]?.sequencer

    private class Entry(
        val binder: IBinder,
        val sessionCommands: SessionCommands,
        val playerCommands: Player.Commands,
        val sequencer: Sequencer
    )
}
