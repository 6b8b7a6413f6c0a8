package app.util2

import android.content.DialogInterface

/**
 * A dialog button that closes its dialog. The target is what the caller's dialog was about; a
 * null target has nothing more to do.
 */
class DialogClickListener(val target: Any?, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
