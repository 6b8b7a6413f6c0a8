package app.dialogs

import android.content.Context
import com.garreno.app.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Asks before the content is cast no more: [onConfirm] runs when the user stops the cast.
 */
object DialogHelper {
    fun show(context: Context, onConfirm: () -> Any?) {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.stop_casting_title)
            .setMessage(R.string.stop_casting_message)
            .setPositiveButton(R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
