/*
 * Takes the values of a phone input, code, phone, lang and enabled, and writes them to the
 * fragment chosen by index: edit profile, password recovery or registration. Country code and
 * number are joined into one string. The fragment is cast to the expected type, so the index must
 * match it. The edit-profile save click later reads phone, countryCode and isEnabled from the
 * fragment to build the User.
 */
package editprofile

import com.garreno.app.base.BaseFragment
import com.garreno.app.ui.auth.password_recovery.PasswordRecoveryInfosFragment
import com.garreno.app.ui.auth.register.RegisterFragment
import com.garreno.app.ui.main.edit_profile.EditProfileFragment

/**
 * Stores the phone input `(code, phone, lang, enabled)` on the owning fragment,
 * selected by [index].
 */
class PhoneVerificationCallback(private val fragment: BaseFragment, private val index: Int) : (String, String, String, Boolean) -> Unit {
    override fun invoke(code: String, phone: String, lang: String, enabled: Boolean) {
        when (index) {
            0 -> {
                // A blank number is kept as is, without the country code.
                val phoneNumber = if (phone.isBlank()) {
                    phone
                } else {
                    "$code$phone"
                }
                (fragment as EditProfileFragment).apply {
                    // countryCode is stored even for a blank number. The save click drops it then.
                    this.phone = phoneNumber
                    this.countryCode = lang
                    isEnabled = enabled
                }
            }
            1 -> {
                // Unlike index 0, a blank number still gets the code, so code "+1" with phone ""
                // gives "+1".
                val phoneNumber = "$code$phone"
                (fragment as PasswordRecoveryInfosFragment).apply {
                    this.phone = phoneNumber
                    isVerified = enabled
                }
            }
            else -> {
                val phoneNumber = "$code$phone"
                (fragment as RegisterFragment).apply {
                    // For the register screen, the joined number and lang are stored as they are
                    // in pendingUploadPath and pendingUploadMime.
                    this.pendingUploadPath = phoneNumber
                    this.pendingUploadMime = lang
                    canSubmit = enabled
                }
            }
        }
    }
}
