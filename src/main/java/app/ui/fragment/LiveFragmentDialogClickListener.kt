/*
 * Handles a button of a live-screen dialog, with its two Any? arguments cast by kind: a private
 * message and its LiveFragment for kind 0, otherwise a BaseFragment and a no-argument function.
 */
package app.ui.fragment

import android.content.DialogInterface
import app.util.CloseUtils
import com.garreno.app.base.BaseFragment
import com.garreno.app.ui.main.community.live.LiveFragment
import com.garreno.persistence.model.LivePrivateMessage

/**
 * Kind 0 opens the link of a private message, any other kind clears the
 * session value and runs the given callback.
 */
class LiveFragmentDialogClickListener(private val kind: Int, private val callback3: Any?, private val callback2: Any?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val message = callback3 as LivePrivateMessage
                // A message with a null URL makes the click do nothing.
                val url = message.url ?: return
                val listener = callback2 as LiveFragment
                val j = listener.requireActivity()
                CloseUtils.openLink(url, j)
            }
            else -> {
                val baseFragment = callback3 as BaseFragment
                // The session user is cleared before the callback runs, so the callback already
                // sees no user.
                baseFragment.sessionState.setUser(null)
                val sessionState2 = callback2 as Function0<*>
                sessionState2.invoke()
            }
        }
    }
}
