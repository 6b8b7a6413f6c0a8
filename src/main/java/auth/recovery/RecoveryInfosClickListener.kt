/*
 * Handles clicks on the password recovery infos screen, with mode choosing the behaviour. Mode 0
 * pops the back stack, mode 2 validates the input and submits it, and every other mode navigates
 * through BaseFragment.navigateSafely with the same action id. The submit path reads the
 * fragment's binding, selectedInfo, args and view model. It ends by setting a
 * RecoveryPasswordRequest on the view model's recoveryRequest.
 */
package auth.recovery

import android.view.View
import androidx.core.content.ContextCompat as ContextColors
import app.util2.hideKeyboard
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.ui.auth.password_recovery.PasswordRecoveryInfosFragment
import com.garreno.persistence.model.RecoveryPasswordRequest
import com.google.android.material.snackbar.Snackbar
import androidx.navigation.ActionOnlyNavDirections as NavAction
import validation.CpfUtils
import auth.recovery.PasswordRecoveryViewModel as RecoveryInfosViewModel

class RecoveryInfosClickListener(
    val fragment: PasswordRecoveryInfosFragment,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                fragment.getNavController().popBackStack()
            }
            1 -> {
                BaseFragment.navigateSafely(
                    fragment,
                    fragment.getNavController(),
                    NavAction(2131361918),
                    null,
                )
            }
            2 -> {
                hideKeyboard(fragment.requireActivity())
                // Each failed check below clears valid. The two checks need opposite states of
                // emailInput, so at most one of them fires per click.
                var valid = true

                // The CPF check runs only when the input has text and shouldValidateCpf() returns
                // true; otherwise any non-empty text passes this step.
                if (fragment.getBinding().emailInput.text.toString().isNotEmpty()
                    && PasswordRecoveryInfosFragment.shouldValidateCpf()
                ) {
                    // Strips every non-digit, so "123.456.789-09" becomes "12345678909".
                    var cpf = Regex("[^0-9]*").replace(fragment.getBinding().emailInput.text.toString(), "")
                    // Rejects wrong lengths and repeated-digit numbers, then checks both verifier digits
                    val validCpf = cpf.length == 11
                        && cpf != "00000000000"
                        && cpf != "11111111111"
                        && cpf != "22222222222"
                        && cpf != "33333333333"
                        && cpf != "44444444444"
                        && cpf != "55555555555"
                        && cpf != "66666666666"
                        && cpf != "77777777777"
                        && cpf != "88888888888"
                        && cpf != "99999999999"
                        && cpf.length == 11 && run {
                            val weights = CpfUtils.WEIGHTS
                            // The first verifier digit is computed from the first nine digits and
                            // the second from those nine plus the first, both with
                            // CpfUtils.WEIGHTS. The CPF passes only if its last two digits match
                            // the two computed digits.
                            val d1 = CpfUtils.calculateDigit(cpf.substring(0, 9), weights)
                            val d2 = CpfUtils.calculateDigit(cpf.substring(0, 9) + d1, weights)
                            (cpf == cpf.substring(0, 9) + d1 + d2)
                        }

                    if (!validCpf) {
                        fragment.getBinding().emailLayout.error = fragment.getString(R.string.registration_correct_cpf)
                        valid = false
                    }
                }

                // Empty input with a blank selectedInfo shows a warning snackbar. If selectedInfo
                // is null, isBlank() == true evaluates to false and no snackbar appears.
                if (fragment.getBinding().emailInput.text.toString().isEmpty() && fragment.selectedInfo?.isBlank() == true) {
                    val snack = Snackbar.make(
                        fragment.getBinding().nextBtn,
                        fragment.getString(R.string.registration_complete),
                        Snackbar.LENGTH_LONG,
                    )
                    snack.view.setBackgroundColor(
                        ContextColors.getColor(fragment.getBinding().nextBtn.context, R.color.misc_custom_warning),
                    )
                    snack.setTextColor(
                        ContextColors.getColor(fragment.getBinding().nextBtn.context, R.color.gray_75),
                    )
                    snack.show()
                    valid = false
                }

                // Submission also needs fragment.submitEnabled; when it is false, valid input is
                // not sent and no message is shown.
                if (valid && fragment.submitEnabled) {
                    hideKeyboard(fragment.requireActivity())
                    val args = fragment.args.value as RecoveryInfosArgs
                    val isEmail = fragment.getBinding().emailInput.text.toString().isNotEmpty()
                    // When the input has text, its digits alone go into the request's second
                    // field; otherwise that field is null.
                    val isRg = if (isEmail) {
                        Regex("\\D").replace(fragment.getBinding().emailInput.text.toString(), "")
                    } else {
                        null
                    }
                    // selectedInfo is sent only when it is non-null and not blank; otherwise the
                    // third field is null.
                    val isCpf = if (fragment.selectedInfo?.isBlank() == false) fragment.selectedInfo else null
                    // The first field of the request comes from the email navigation argument.
                    val instId = args.email
                    val body = RecoveryPasswordRequest(instId, isRg, isCpf)
                    (fragment.viewModel.value as RecoveryInfosViewModel).recoveryRequest.setValue(body)
                }
            }
            3 -> {
                BaseFragment.navigateSafely(
                    fragment,
                    fragment.getNavController(),
                    NavAction(2131361918),
                    null,
                )
            }
            else -> {
                BaseFragment.navigateSafely(
                    fragment,
                    fragment.getNavController(),
                    NavAction(2131361918),
                    null,
                )
            }
        }
    }
}
