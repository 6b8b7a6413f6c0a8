package auth.recovery

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the recovery infos screen: the e-mail typed on the screen before.
 */
data class RecoveryInfosArgs(val email: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("email", email)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecoveryInfosArgs {
            bundle.classLoader = RecoveryInfosArgs::class.java.classLoader
            // "email" is a required argument, as the action to this screen always sets it.
            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            return RecoveryInfosArgs(email)
        }
    }
}
