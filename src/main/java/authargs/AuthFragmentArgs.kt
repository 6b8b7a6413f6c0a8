package authargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the auth screen: [type] says why it was opened (0 when not given).
 */
data class AuthFragmentArgs(val type: Int = 0) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("type", type)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthFragmentArgs {
            bundle.classLoader = AuthFragmentArgs::class.java.classLoader
            // A missing "type" falls back to the default 0.
            val type = if (bundle.containsKey("type")) bundle.getInt("type") else 0
            return AuthFragmentArgs(type)
        }
    }
}
