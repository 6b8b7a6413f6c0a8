package app.community.callbacks

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * The list state of a community feed, as its observers and post actions drive it: the loading and
 * error views, the queued list callbacks and the snackbar messages.
 */
interface PostItemListener {
    /** Shows or hides the loading view. */
    fun setLoading(visible: Boolean)

    /** Shows or hides the error view. */
    fun setErrorVisible(visible: Boolean)

    /** Ends a pull to refresh after a load step. */
    fun refresh()

    /** Empties the list of posts. */
    fun clearItems()

    /** Runs [callback] once the list has laid out its current items. */
    fun addCallback(callback: Runnable)

    /** Shows [message] on [backgroundColor]; [configure] may add an action first. */
    fun showSnackbar(message: String, backgroundColor: Int, configure: (Snackbar) -> Unit, anchor: View?)
}
