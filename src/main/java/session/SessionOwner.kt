package session

/**
 * Holds a session's [impl].
 */
class SessionOwner(@JvmField val impl: SessionImpl)
