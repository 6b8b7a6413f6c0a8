package app.notify

/**
 * Tells listeners the [state] a publisher is now in.
 */
class StateEvent(@JvmField val state: Any?)
