package app.effects

/**
 * An effect whose run is deferred to a task; it runs once its session token is given.
 */
class DeferredEffect
