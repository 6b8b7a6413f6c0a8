/*
 * Writes the argument into one ValueHolder after casting it by kind: MediaProgress for 0, Long for
 * 1, Boolean otherwise. An argument of the wrong type throws ClassCastException.
 */
package app.ui.compose

import media.MediaProgress
import snapshot.ValueHolder

class StateSetter(
    private val kind: Int,
    private val state: ValueHolder
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                state.setValue(value as MediaProgress)
            }

            1 -> {
                state.setValue(value as Long)
            }

            2 -> {
                state.setValue(value as Boolean)
            }
            else -> {
                state.setValue(value as Boolean)
            }
        }

    }
}
