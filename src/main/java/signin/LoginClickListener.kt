/*
 * Handles one login-screen button, chosen by the kind fixed at construction. Navigation buttons
 * use BaseFragment.navigateSafely with argument-free directions, the log-in button passes the
 * typed email and password to LoginViewModel, and every other kind goes back.
 */
package signin

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.util2.hideKeyboard
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.ui.auth.login.LoginFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The login screen's buttons, by [kind]: 0 register, 1 log in, 2 forgot password, 3 back.
 */
class LoginClickListener(val fragment: LoginFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // This cast runs before the branch, so every kind, back included, needs the fragment's
        // binding to be a LoginFragmentBinding.
        val binding = fragment.binding as com.garreno.app.databinding.LoginFragmentBinding
        when (kind) {
            0 -> BaseFragment.navigateSafely(fragment, fragment.getNavController(), ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment))
            1 -> {
                // The keyboard is hidden first, then the view model gets both field texts as
                // typed, untrimmed.
                hideKeyboard(fragment.requireActivity())
                fragment.getViewModel<LoginViewModel>().validate(
                    binding.emailEdt.text.toString(),
                    binding.password.text.toString(),
                )
            }
            // Any kind other than 0, 1 or 2, not just 3, falls through to popping the back stack.
            2 -> BaseFragment.navigateSafely(fragment, fragment.getNavController(), ActionOnlyNavDirections(R.id.action_loginFragment_to_passwordRecoveryEmailFragment))
            else -> fragment.getNavController().popBackStack()
        }
    }
}
