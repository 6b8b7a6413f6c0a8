package app.compat

/**
 * The key a session knows one of its connected controllers by.
 */
interface ControllerKey
