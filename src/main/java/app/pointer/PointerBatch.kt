package app.pointer

/**
 * The pointers ([app.input.PointerSample]) of one input event.
 */
class PointerBatch(@JvmField val pointers: List<Any?>)
