package app.maps

import androidx.collection.SimpleArrayMap

/**
 * A map that keeps few entries in little memory.
 */
class CompactMap : SimpleArrayMap<Any?, Any?>()
