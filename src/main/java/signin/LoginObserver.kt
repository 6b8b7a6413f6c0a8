/*
 * Observer callback for the login fragment. It casts each value to the type its kind expects and
 * returns with no effect when the binding is gone or the value is of another type.
 */
package signin

import com.garreno.app.R
import com.garreno.app.databinding.LoginFragmentBinding
import com.garreno.app.ui.auth.login.LoginFragment
import com.garreno.persistence.model.NetworkEventData
import com.google.android.material.snackbar.Snackbar

/**
 * The login screen's observers, by [kind]: 0 the field check (errors on the failing fields),
 * 1 the session's network events (their message shown once).
 */
class LoginObserver(val fragment: LoginFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding as? LoginFragmentBinding ?: return
        when (kind) {
            0 -> {
                val validation = value as? LoginViewModel.LoginValidation ?: return
                val error = fragment.getString(R.string.global_requiredValidationError)
                // Each field is set on its own. A passing field gets null, which clears an error
                // left by an earlier failed check.
                binding.emailLayout.error = if (validation.emailValid) null else error
                binding.passwordLayout.error = if (validation.passwordValid) null else error
            }
            else -> {
                // A null message, or a value of another type, ends the call, so no empty snackbar
                // is shown.
                val message = (value as? NetworkEventData)?.contentIfNotHandled ?: return
                Snackbar.make(binding.loginBtn, message, Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
