package vectors

/**
 * A vector of items, read by index through its backing [content] array.
 */
class ItemVector(@JvmField var content: Array<Any?>)
