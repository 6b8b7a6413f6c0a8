/*
 * Carries the email argument for the navigation action identified by actionId, stored under the
 * "email" key of the bundle. Equality and hashing depend on email alone, so two instances with the
 * same email compare equal.
 */
package auth.recovery

import android.os.Bundle
import com.garreno.app.R
import app.nav.NavArgs2

class ActionToRecoveryInfos(val email: String) : NavArgs2 {
    override val actionId: Int
        get() = R.id.action_actionPasswordRecoveryEmailFragment_to_passwordRecoveryInfosFragment

    override fun toBundle(): Bundle {
        return Bundle().apply {
            putString("email", email)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToRecoveryInfos) return false
        if (email != other.email) return false
        return true
    }

    override fun hashCode(): Int {
        return email.hashCode()
    }

    override fun toString(): String {
        return "ActionPasswordRecoveryEmailFragmentToPasswordRecoveryInfosFragment(email=${email})"
    }
}
