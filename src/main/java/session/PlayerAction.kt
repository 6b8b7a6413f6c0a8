package session

/**
 * A command a controller sent, run on the session's [player] for [controller] with its [items].
 */
fun interface PlayerAction {
    fun apply(player: PlayerAdapter, controller: ControllerRecord, items: List<*>)
}
