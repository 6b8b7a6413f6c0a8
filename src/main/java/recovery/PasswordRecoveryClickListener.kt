package recovery

import android.view.View
import auth.recovery.ActionToRecoveryInfos
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.PasswordRecoveryEmailFragmentBinding
import com.garreno.app.ui.auth.password_recovery.PasswordRecoveryEmailFragment
import validators.FieldValidator

/**
 * The recovery e-mail screen's buttons, by [kind]: 0 back, 1 next (a valid e-mail goes on to the
 * infos screen, else the field shows its error).
 */
class PasswordRecoveryClickListener(val fragment: PasswordRecoveryEmailFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            fragment.getNavController().popBackStack()
            return
        }
        val binding = fragment.binding as PasswordRecoveryEmailFragmentBinding
        val email = binding.emailEdt.text.toString().trim()
        if (!FieldValidator(24).invoke(email)) {
            binding.emailLayout.error = fragment.getString(R.string.global_requiredValidationError)
            return
        }
        BaseFragment.navigateSafely(fragment, fragment.getNavController(), ActionToRecoveryInfos(email))
    }
}
