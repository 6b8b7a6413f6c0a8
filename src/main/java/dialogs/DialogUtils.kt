package dialogs

import android.content.Context
import android.view.View
import app.community.callbacks.PostItemListener
import com.garreno.app.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Plain message dialogs.
 */
object DialogUtils {

    /** Shows [title] and [message] with one button that closes the dialog. */
    @JvmStatic
    fun showDialog(context: Context, title: String, message: String, ok: String) {
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(ok, null)
            .show()
    }

    /** Shows a question: [onPositive] runs on the positive button, the negative one only closes. */
    @JvmStatic
    fun showDialog(context: Context, title: String, message: String, positive: String, negative: String, onPositive: () -> Unit) {
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive) { _, _ -> onPositive() }
            .setNegativeButton(negative, null)
            .show()
    }

    /** Shows [message] as a snackbar of [host] above [anchor]; [configure] may add an action first. */
    @JvmStatic
    fun showMessage(host: PostItemListener, message: String, configure: (Snackbar) -> Unit, anchor: View?) {
        host.showSnackbar(message, R.color.colorPrimaryDark, configure, anchor)
    }
}
