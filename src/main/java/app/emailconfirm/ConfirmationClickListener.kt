/*
 * Click handler whose action depends on listenerType: types 0 and 1 both ask the fragment to send
 * a confirmation, and any other type flips the view model's confirmFunc flag.
 */
package app.emailconfirm

import android.view.View
import com.garreno.app.ui.main.email_confirmation.EmailConfirmationFragment

class ConfirmationClickListener(private val fragment: EmailConfirmationFragment, val listenerType: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (listenerType) {
            0 -> {
                fragment.sendConfirmation()
            }
            1 -> {
                fragment.sendConfirmation()
            }
            else -> {
                // Toggle the flag only while nothing is loading
                if (fragment.confirmationBinding.loading.visibility != View.VISIBLE) {
                    val live = fragment.viewModel.confirmFunc
                    // false becomes true, while true and null both become false.
                    live.value = live.value == false
                }
            }
        }
        return
    }
}
