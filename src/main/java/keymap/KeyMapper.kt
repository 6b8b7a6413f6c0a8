package keymap

import androidx.datastore.core.CorruptionException

/**
 * Gives the value to use in place of data that could not be read.
 */
interface KeyMapper {
    /** The replacement for the data whose reading failed with [e]. */
    fun handleCorruption(e: CorruptionException?): Any?
}
