package app.contracts

/**
 * Marks a part that a holder plays among the app's components.
 */
interface Component
