/*
 * Converts the screen's single optional message between this class and a navigation Bundle; both
 * directions use the same key.
 */
package disabledargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the app-disabled screen: the message shown, under "disabled_msg_arg".
 */
data class AppDisabledFragmentArgs(
    val message: String?
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("disabled_msg_arg", message)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppDisabledFragmentArgs {
            bundle.setClassLoader(AppDisabledFragmentArgs::class.java.classLoader)
            // Only the key's presence is required: a bundle mapping it to null passes and yields a
            // null message.
            if (!bundle.containsKey("disabled_msg_arg")) {
                throw IllegalArgumentException("Required argument \"disabled_msg_arg\" is missing and does not have an android:defaultValue")
            }
            return AppDisabledFragmentArgs(bundle.getString("disabled_msg_arg"))
        }
    }
}
