package model

/**
 * Names one piece of scheduled work by the id of its spec.
 */
class WorkId(@JvmField val workSpecId: String)
