package provider

import androidx.compose.ui.input.key.Key

/**
 * Turns platform key codes into Compose key values.
 */
object AppContextProvider {
    /** The Compose [Key] for the platform [keyCode] (a `KeyEvent.KEYCODE_*` value). */
    @JvmStatic
    fun toKey(keyCode: Int): Key = Key(keyCode)
}
