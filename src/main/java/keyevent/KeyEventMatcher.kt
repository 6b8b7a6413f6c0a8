package keyevent

import androidx.compose.ui.input.key.Key

/**
 * Compares Compose key values.
 */
object KeyEventMatcher {
    /** True when [key] is the same key as [expected]. */
    @JvmStatic
    fun matches(key: Key, expected: Key): Boolean = key == expected
}
