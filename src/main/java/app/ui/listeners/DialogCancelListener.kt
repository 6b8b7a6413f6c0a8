package app.ui.listeners

import android.content.DialogInterface

/**
 * Closes the dialog from its button: kind 0 (an acknowledging "ok") dismisses it, any other kind (a
 * "cancel" button) cancels it, so its cancel listener runs.
 */
class DialogCancelListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> dialog?.dismiss()
            else -> dialog?.cancel()
        }
    }
}
