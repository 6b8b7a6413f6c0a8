package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Opens links and remote files outside the app, and hides the keyboard. Every opener hands the url
 * to the system with ACTION_VIEW, so the browser or the viewer app that handles it shows it.
 */
object CloseUtils {
    @JvmStatic
    fun openUrl(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @JvmStatic
    fun openExternalUrl(activity: Activity, url: String) = openUrl(activity, url)

    /**
     * A context that is not an activity starts the viewer in a new task.
     */
    @JvmStatic
    fun openLink(url: String, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openFile(url: String, activity: Activity) = openUrl(activity, url)

    @JvmStatic
    fun openFileInActivity(url: String, activity: Activity) = openUrl(activity, url)

    /**
     * Hides the keyboard shown for the fragment's view; a fragment without a view is left alone.
     */
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        val view = fragment.view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
