package session

/**
 * The session under the name the main screen uses to observe its network events
 * ([SessionManager2.updates]).
 */
typealias SessionHolder = SessionManager2
