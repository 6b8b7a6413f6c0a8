package homemenu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garreno.persistence.model.HomeMenu
import java.io.Serializable

/**
 * Arguments of the home app menu screen: the menu under "menu" (ActionHomeToHomeMenu writes it),
 * possibly null.
 */
data class HomeMenuArgs(
    val homeMenu: HomeMenu?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeMenuArgs {
            // The class loader must be set before get(), or the HomeMenu cannot be unparceled.
            bundle.classLoader = HomeMenuArgs::class.java.classLoader
            if (!bundle.containsKey("menu")) {
                throw IllegalArgumentException("Required argument \"menu\" is missing and does not have an android:defaultValue")
            }
            val homeMenu =
                when {
                    Parcelable::class.java.isAssignableFrom(HomeMenu::class.java) ||
                        Serializable::class.java.isAssignableFrom(HomeMenu::class.java) ->
                        bundle.get("menu") as HomeMenu?
                    else ->
                        throw UnsupportedOperationException(
                            HomeMenu::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                        )
                }
            return HomeMenuArgs(homeMenu)
        }
    }
}
