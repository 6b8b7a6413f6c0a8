package player

/** The listener a player's renderers report to; their events go to [player]. */
class PlayerListenerBridge(@JvmField val player: ReportingPlayer)

/** The player side of a [PlayerListenerBridge]: where its events are reported. */
class ReportingPlayer(@JvmField val eventReporter: EventReporter)
