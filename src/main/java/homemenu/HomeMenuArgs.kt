package homemenu

import android.os.Bundle
import androidx.navigation.NavArgs
import com.garreno.persistence.model.HomeMenu

/**
 * The home menu screen's argument: the menu under "menu", as ActionHomeToHomeMenu writes it. A
 * missing key or a stored null both give a null menu.
 */
data class HomeMenuArgs(
    val homeMenu: HomeMenu?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeMenuArgs {
            bundle.classLoader = HomeMenuArgs::class.java.classLoader
            return HomeMenuArgs(if (bundle.containsKey("menu")) bundle.get("menu") as HomeMenu? else null)
        }
    }
}
