package keyevent

import android.view.KeyEvent
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key

/**
 * Reads Compose key values off platform key events.
 */
object KeyEventUtils {
    /** The Compose [Key] of [event]'s key code. */
    @JvmStatic
    fun getKey(event: KeyEvent): Key = androidx.compose.ui.input.key.KeyEvent(event).key
}
