package app.collection

/**
 * A flat list of items.
 */
class FlatCollection(initialCapacity: Int) : ArrayList<Any?>(initialCapacity)
