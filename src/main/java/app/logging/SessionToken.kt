package app.logging

/**
 * Names the logging session a deferred effect belongs to.
 */
class SessionToken(@JvmField val id: String)
