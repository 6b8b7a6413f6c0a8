package app.units

/**
 * A size in dp held in state.
 */
data class Dimension(@JvmField val value: Float)
