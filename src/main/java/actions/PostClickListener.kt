package actions

import android.graphics.Color
import androidx.fragment.app.Fragment

/**
 * The start action of the auth screens' fade-ins ([kind] 8: the auth header, 10: the login form):
 * the status bar turns transparent so the header image shows behind it (the auth screen puts the
 * status bar colour back when it stops).
 */
class PostClickListener(val fragment: Fragment, val kind: Int) : Runnable {
    override fun run() {
        // The view may already be gone when a delayed animation starts.
        val activity = fragment.activity ?: return
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
