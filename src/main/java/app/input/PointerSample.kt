package app.input

/**
 * One pointer of a batch: its id and whether it is down.
 */
class PointerSample(@JvmField val id: Long, @JvmField val active: Boolean)
