/*
 * Builds Compose Key values from platform key codes for the text key mapping, plus one mask
 * covering the Shift and Ctrl meta states. Every field is a constant made once, when the object is
 * first used; nothing here reads events or holds changing state.
 */
package keymap

import android.view.KeyEvent
import androidx.compose.ui.input.key.Key

/**
 * The keys that the text key mapping recognises, built from their platform key codes.
 */
object KeyMappingConstants {
    /** The meta-state masks of the modifiers the mapping reads: Shift and Ctrl. */
    const val MODIFIERS: Int = KeyEvent.META_SHIFT_MASK or KeyEvent.META_CTRL_MASK

    val KEY_A: Key = Key(KeyEvent.KEYCODE_A)
    val KEY_C: Key = Key(KeyEvent.KEYCODE_C)
    val KEY_V: Key = Key(KeyEvent.KEYCODE_V)
    val KEY_X: Key = Key(KeyEvent.KEYCODE_X)
    val KEY_Y: Key = Key(KeyEvent.KEYCODE_Y)
    val KEY_Z: Key = Key(KeyEvent.KEYCODE_Z)
    val KEY_INSERT: Key = Key(KeyEvent.KEYCODE_INSERT)
    val KEY_PASTE: Key = Key(KeyEvent.KEYCODE_PASTE)
    val KEY_CUT: Key = Key(KeyEvent.KEYCODE_CUT)
    val KEY_COPY: Key = Key(KeyEvent.KEYCODE_COPY)
    val KEY_TAB: Key = Key(KeyEvent.KEYCODE_TAB)
    /**
     * The arrow keys use the D-pad codes, which is also what Android reports for the arrow keys of
     * a hardware keyboard.
     */
    val ARROW_LEFT: Key = Key(KeyEvent.KEYCODE_DPAD_LEFT)
    val ARROW_RIGHT: Key = Key(KeyEvent.KEYCODE_DPAD_RIGHT)
    val ARROW_UP: Key = Key(KeyEvent.KEYCODE_DPAD_UP)
    val ARROW_DOWN: Key = Key(KeyEvent.KEYCODE_DPAD_DOWN)
    val PAGE_UP: Key = Key(KeyEvent.KEYCODE_PAGE_UP)
    val PAGE_DOWN: Key = Key(KeyEvent.KEYCODE_PAGE_DOWN)
    val MOVE_HOME: Key = Key(KeyEvent.KEYCODE_MOVE_HOME)
    val MOVE_END: Key = Key(KeyEvent.KEYCODE_MOVE_END)
    val ENTER: Key = Key(KeyEvent.KEYCODE_ENTER)
    /**
     * KEYCODE_DEL deletes before the cursor, like Backspace; FORWARD_DEL deletes after it.
     */
    val BACKSPACE: Key = Key(KeyEvent.KEYCODE_DEL)
    val FORWARD_DEL: Key = Key(KeyEvent.KEYCODE_FORWARD_DEL)
}
